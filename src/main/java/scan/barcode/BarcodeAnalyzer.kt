/*
 * Feeds CameraX analysis frames, one at a time, to an ML Kit scanner limited to QR codes. analyze
 * sets paused on the frame it takes and closes every later frame unread, so the caller must set
 * paused back to false before the next frame is scanned. A JPEG frame is decoded and rotated into
 * an upright bitmap, while a YUV_420_888 frame is wrapped together with its rotation. The result
 * or error goes to AnalyzerCallback on the main thread, and then the scanner and the frame are
 * closed.
 */
package scan.barcode

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    private val callback: AnalyzerCallback
) : ImageAnalysis.Analyzer {

    /**
     * Receives the outcome of each scanned frame on the main thread, either the detected barcodes
     * or an error.
     */
    interface AnalyzerCallback {

        fun onBarcodesDetected(barcodes: List<Barcode>)

        /**
         * This function will be called if something has gone wrong in the barcode analysis.
         * @param message Details of the error
         */
        fun onError(message: String?)
    }

    // Set once a frame is analyzed; further frames are dropped until it is reset
    var paused = false

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        Log.d("BarcodeAnalyzer", "analyze, paused: $paused")
        // A dropped frame must still be closed, or CameraX stops delivering new frames to this
        // analyzer.
        if (paused) {
            imageProxy.image.apply {
                this?.close()
            }
            imageProxy.close()
            return
        }

        // paused is set before any work is done, so frames that arrive while this one is processed
        // are dropped rather than queued.
        paused = true

        val mediaImage = imageProxy.image
        mediaImage?.let { image ->
            val info = imageProxy.imageInfo
            val rotationDegrees = info.rotationDegrees
            val inputImage: InputImage

            Preconditions.checkNotNull(image, "Please provide a valid image")
            val rotationDegreesSupported: Boolean
            // Only right-angle rotations pass. For example, 45 makes checkArgument throw
            // IllegalArgumentException out of analyze.
            when (rotationDegrees) {
                0, 90, 180, 270 -> rotationDegreesSupported = true
                else -> rotationDegreesSupported = false
            }
            Preconditions.checkArgument(
                rotationDegreesSupported,
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            )

            Preconditions.checkArgument(
                image.format == ImageFormat.JPEG || image.format == ImageFormat.YUV_420_888,
                "Only JPEG and YUV_420_888 are supported now"
            )

            if (image.format == ImageFormat.JPEG) {
                Preconditions.checkArgument(
                    image.format == ImageFormat.JPEG,
                    "Only JPEG and YUV_420_888 are supported now"
                )
                if (image.planes == null || image.planes.size != 1) {
                    throw IllegalArgumentException(
                        "Unexpected image format, JPEG should have exactly 1 image plane"
                    )
                }
                // The single JPEG plane holds the compressed data. Rewinding first makes
                // remaining() cover the whole buffer even if it was read before.
                val buffer = image.planes[0].buffer
                buffer.rewind()
                val data = ByteArray(buffer.remaining())
                buffer.get(data)
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                val w = image.width
                val h = image.height
                val rotation = rotationDegrees
                val rotatedBitmap: Bitmap
                // The JPEG pixels are rotated here, so the InputImage below gets rotation 0. For
                // example, a 640x480 frame at 90 degrees yields a 480x640 bitmap.
                if (rotation == 0) {
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h)
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
                }
                inputImage = InputImage.fromBitmap(rotatedBitmap, 0)
            } else {
                // The YUV planes are rewound so ML Kit reads each buffer from its start. The
                // rotation is passed as metadata instead of being applied to the pixels.
                for (plane in image.planes) {
                    plane.buffer?.rewind()
                }
                inputImage = InputImage.fromMediaImage(image, rotationDegrees)
            }

            // 256: QR code format
            val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
            // A new scanner client is created for each frame and closed in whichever listener
            // runs.
            val barcodeScanner = BarcodeScanning.getClient(options)

            val resultTask = barcodeScanner.process(inputImage)
            val mainThreadExecutor = TaskExecutors.MAIN_THREAD
            // The frame is closed only after scanning finishes, so ML Kit can still read the media
            // image for YUV input.
            resultTask.addOnSuccessListener(mainThreadExecutor, OnSuccessListener<List<Barcode>> { barcodes ->
                Log.d(
                    "BarcodeAnalyzer",
                    "addOnSuccessListener, size: ${barcodes.size}"
                )

                callback.onBarcodesDetected(barcodes)
                barcodeScanner.close()

                imageProxy.image.apply {
                    this?.close()
                }
                imageProxy.close()
            })
            resultTask.addOnFailureListener(mainThreadExecutor, OnFailureListener { failure ->
                Log.d("BarcodeAnalyzer", "addOnFailureListener, err: ${failure.localizedMessage}")

                // The callback gets only the exception message, which may be null.
                callback.onError(failure.message)
                barcodeScanner.close()

                imageProxy.image.apply {
                    this?.close()
                }
                imageProxy.close()
            })
        }
    }
}
