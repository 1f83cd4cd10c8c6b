package scan.barcode

import android.annotation.SuppressLint
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * Scans camera frames for QR codes one at a time and reports the found barcodes or an error to the
 * callback.
 */
class BarcodeAnalyzer(
    private val callback: AnalyzerCallback
) : ImageAnalysis.Analyzer {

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
        // A frame that arrives while paused is closed at once, along with its image, so its
        // buffers are released without analysis.
        if (paused) {
            imageProxy.image.apply {
                this?.close()
            }
            imageProxy.close()
            return
        }

        // Set before analysis so only one frame is in flight; the listeners below never clear it.
        paused = true

        val mediaImage = imageProxy.image
        mediaImage?.let { image ->
            val info = imageProxy.imageInfo
            val rotationDegrees = info.rotationDegrees
            val inputImage = InputImage.fromMediaImage(image, rotationDegrees)

            // 256: QR code format
            val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
            // A new scanner is built for every analyzed frame.
            val barcodeScanner = BarcodeScanning.getClient(options)

            val resultTask = barcodeScanner.process(inputImage)
            val mainThreadExecutor = TaskExecutors.MAIN_THREAD
            // Both listeners close the frame, so the frame stays open until the scan finishes
            // either way.
            resultTask.addOnSuccessListener(mainThreadExecutor, OnSuccessListener<List<Barcode>> { barcodes ->
                Log.d(
                    "BarcodeAnalyzer",
                    "addOnSuccessListener, size: ${barcodes.size}"
                )

                // Paused stays true after delivery, so no further frame is scanned until something
                // clears it.
                callback.onBarcodesDetected(barcodes)

                imageProxy.image.apply {
                    this?.close()
                }
                imageProxy.close()
            })
            resultTask.addOnFailureListener(mainThreadExecutor, OnFailureListener { failure ->
                Log.d("BarcodeAnalyzer", "addOnFailureListener, err: ${failure.localizedMessage}")

                callback.onError(failure.message)

                imageProxy.image.apply {
                    this?.close()
                }
                imageProxy.close()
            })
        }
    }
}
