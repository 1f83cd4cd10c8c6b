package scan.barcode

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.SystemClock
import android.util.Log
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import x.e.b.h2
import x.e.b.w1
import z.c.a.b.i.j.t9
import z.c.a.b.i.k.c6
import z.c.a.b.i.k.d4
import z.c.a.b.i.k.e6
import z.c.a.b.i.k.f6
import z.c.a.b.i.k.g4
import z.c.a.b.i.k.h4
import z.c.a.b.i.k.i4
import z.c.a.b.i.k.m4
import z.c.a.b.i.k.n4
import z.c.a.b.i.k.n6
import z.c.a.b.i.k.o6
import z.c.a.b.i.k.p6
import z.c.a.b.i.k.x5
import z.c.a.b.o.e
import z.c.a.b.o.f_2
import z.c.a.b.o.h0
import z.c.a.b.o.j_2
import z.c.a.b.o.l
import z.c.d.a.d.q
import z.c.d.b.a.a

/**
 * Scans camera frames for QR codes one at a time and reports the found barcodes or an error to the
 * callback.
 */
class BarcodeAnalyzer(
    private val callback: AnalyzerCallback
) : w1.a {

    interface AnalyzerCallback {

        fun onBarcodesDetected(barcodes: List<a>)

        /**
         * This function will be called if something has gone wrong in the barcode analysis.
         * @param message Details of the error
         */
        fun onError(message: String?)
    }

    // Set once a frame is analyzed; further frames are dropped until it is reset
    var paused = false

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun a(imageProxy: h2) {
        Log.d("BarcodeAnalyzer", "analyze, paused: $paused")
        // A frame that arrives while paused is closed at once, along with its image, so its
        // buffers are released without analysis.
        if (paused) {
            imageProxy.P().apply {
                this?.close()
            }
            imageProxy.close()
            return
        }

        // Set before analysis so only one frame is in flight; the listeners below never clear it.
        paused = true

        val mediaImage = imageProxy.P()
        mediaImage?.let { image ->
            val info = imageProxy.t()
            val startTime = SystemClock.elapsedRealtime()
            val rotationDegrees = info.d()
            val inputImage: z.c.d.b.b.a

            z.c.a.b.c.a.m(image, "Please provide a valid image")
            val rotationDegreesSupported: Boolean
            // Only quarter turns pass; any other angle fails the check below.
            when (rotationDegrees) {
                0, 90, 180, 270 -> rotationDegreesSupported = true
                else -> rotationDegreesSupported = false
            }
            z.c.a.b.c.a.e(
                rotationDegreesSupported,
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            )

            val width: Int
            val height: Int
            val size: Int
            z.c.a.b.c.a.e(
                image.format == ImageFormat.JPEG || image.format == ImageFormat.YUV_420_888,
                "Only JPEG and YUV_420_888 are supported now"
            )

            // JPEG frames are decoded and rotated here, so the input image is built with rotation
            // 0.
            if (image.format == ImageFormat.JPEG) {
                size = image.planes[0].buffer.limit()
                z.c.a.b.c.a.e(
                    image.format == ImageFormat.JPEG,
                    "Only JPEG and YUV_420_888 are supported now"
                )
                if (image.planes == null || image.planes.size != 1) {
                    throw IllegalArgumentException(
                        "Unexpected image format, JPEG should have exactly 1 image plane"
                    )
                }
                val buffer = image.planes[0].buffer
                // Rewinding makes the copy start at the first byte even if the buffer was already
                // read.
                buffer.rewind()
                val data = ByteArray(buffer.remaining())
                buffer.get(data)
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                val w = image.width
                val h = image.height
                val rotation = rotationDegrees
                val rotatedBitmap: Bitmap
                if (rotation == 0) {
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h)
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    // The rotated bitmap swaps sides for 90 and 270, e.g. a 640x480 frame at 90
                    // degrees becomes 480x640.
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
                }
                inputImage = z.c.d.b.b.a(rotatedBitmap, 0)
            } else {
                // YUV planes are rewound and passed to the scanner with their rotation instead of
                // being decoded.
                for (plane in image.planes) {
                    plane.buffer?.rewind()
                }
                width = image.width
                height = image.height
                // Logged size is 1.5 times the first plane's limit, e.g. a limit of 307200 gives
                // 460800.
                size = image.planes[0].buffer.limit() * 3 / 2
                inputImage = z.c.d.b.b.a(image, width, height, rotationDegrees)
            }

            val imageFormat = image.format
            val imageHeight = image.height
            val imageWidth = image.width
            // The shared vision logger is fetched under the o6 class lock so its lazy creation
            // happens only once.
            val visionLogger = synchronized(o6::class.java) {
                val enableFirelog: Boolean? = true
                val firelogEventPriority = z.c.a.a.d.VERY_LOW
                Objects.requireNonNull(firelogEventPriority, "Null firelogEventPriority")
                val firelogEventType: Int? = 0
                val enableClearcut: Boolean? = o6.b.contains("vision-common")
                var missing = ""
                if (enableClearcut == null) {
                    missing += " enableClearcut"
                }
                if (enableFirelog == null) {
                    missing += " enableFirelog"
                }
                if (firelogEventType == null) {
                    missing += " firelogEventType"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                val loggerOptions = x5(
                    "vision-common",
                    enableClearcut!!,
                    true,
                    firelogEventPriority,
                    firelogEventType!!
                )
                synchronized(o6::class.java) {
                    if (o6.a == null) {
                        o6.a = n6()
                    }
                    o6.a.b(loggerOptions) as e6
                }
            }
            // The measured time covers only the input image construction above.
            val totalRunTimeMs = SystemClock.elapsedRealtime() - startTime
            val logEntity =
                p6(imageFormat, 5, size, imageHeight, imageWidth, totalRunTimeMs, rotationDegrees)
            val event = m4.INPUT_IMAGE_CONSTRUCTION
            val now = SystemClock.elapsedRealtime()
            val lastLogged = visionLogger.h[event]
            // The image construction event is logged at most every 30 seconds
            if (lastLogged == null || now - lastLogged > TimeUnit.SECONDS.toMillis(30L)) {
                // The timestamp is stored before sending, so frames that arrive within the window
                // skip logging.
                visionLogger.h[event] = now
                val details = g4()
                // Format codes map to log enum values; -1 stands for bitmap input and any unlisted
                // code logs as UNKNOWN_FORMAT.
                details.c = when (logEntity.a) {
                    -1 -> d4.BITMAP
                    35 -> d4.YUV_420_888
                    842094169 -> d4.YV12
                    16 -> d4.NV16
                    17 -> d4.NV21
                    else -> d4.UNKNOWN_FORMAT
                }
                details.b = when (logEntity.b) {
                    1 -> h4.BITMAP
                    2 -> h4.BYTEARRAY
                    3 -> h4.BYTEBUFFER
                    4 -> h4.FILEPATH
                    else -> h4.ANDROID_MEDIA_IMAGE
                }
                // The mask clears the sign bit, so a negative value such as -1 logs as 2147483647.
                details.d = logEntity.c and 0x7fffffff
                details.f = logEntity.d and 0x7fffffff
                details.e = logEntity.e and 0x7fffffff
                details.a = logEntity.f and 0x7fffffffffffffffL
                details.g = logEntity.g and 0x7fffffff
                val imageDetails = i4(details)
                val logEvent = n4()
                logEvent.c = imageDetails
                q.INSTANCE.execute(c6(visionLogger, f6(logEvent), event))
            }

            // 256: QR code format
            val options = z.c.d.b.a.b(256, null)
            z.c.a.b.c.a.m(options, "You must provide a valid BarcodeScannerOptions.")
            // A new scanner is built for every analyzed frame.
            val helper = z.c.d.a.d.h.c().a(z.c.d.b.a.c.d::class.java)
            val scannerTask = helper.a.b(options) as z.c.d.b.a.c.h
            val executorSelector = helper.b
            // The options' own executor takes precedence; the selector's default is used only when
            // none is set.
            val executor: Executor = options.b ?: executorSelector.a.get()
            val barcodeLogger = t9.a(z.c.d.b.a.c.a.b())
            val barcodeScanner = BarcodeScannerImpl(options, scannerTask, executor, barcodeLogger)

            // A closed scanner, or an image narrower or shorter than 32 pixels, yields an error
            // instead of a scan.
            val task: j_2<*> = synchronized(barcodeScanner) {
                z.c.a.b.c.a.m(inputImage, "InputImage can not be null")
                if (barcodeScanner.g.get()) {
                    z.c.a.b.c.a.C(z.c.d.a.a("This detector is already closed!", 14))
                } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                    barcodeScanner.h.a(
                        barcodeScanner.j,
                        z.c.d.b.b.b.g(barcodeScanner, inputImage),
                        barcodeScanner.i.a
                    )
                } else {
                    z.c.a.b.c.a.C(
                        z.c.d.a.a("InputImage width and height should be at least 32!", 3)
                    )
                }
            }

            val resultTask = task as h0<List<a>>
            val mainThreadExecutor = l.a
            // Both listeners close the frame, so the frame stays open until the scan finishes
            // either way.
            resultTask.b(mainThreadExecutor, e<List<a>> { barcodes ->
                Log.d(
                    "BarcodeAnalyzer",
                    "addOnCompleteListener, size: ${barcodes.h().size}"
                )

                // Paused stays true after delivery, so no further frame is scanned until something
                // clears it.
                callback.onBarcodesDetected(barcodes.h())

                imageProxy.P().apply {
                    this?.close()
                }
                imageProxy.close()
            })
            resultTask.c(mainThreadExecutor, f_2 { failure ->
                Log.d("BarcodeAnalyzer", "addOnFailureListener, err: ${failure.localizedMessage}")

                callback.onError(failure.message)

                imageProxy.P().apply {
                    this?.close()
                }
                imageProxy.close()
            })
        }
    }
}
