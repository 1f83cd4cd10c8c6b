// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode: BarcodeScanning,
// BarcodeScanner, BarcodeScannerOptions, Barcode): the scanner really decodes, with ZXing
// (com.google.zxing:core) on the pixels of the InputImage, on a background thread, and completes
// a play-services Task with every barcode found (an empty list when there is none). QR codes only:
// the one format the app asks for.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import java.util.concurrent.Executors

class Barcode internal constructor(val rawValue: String?) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}

class BarcodeScannerOptions private constructor(internal val formats: Set<Int>) {
    class Builder {
        private var formats = emptySet<Int>()

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = setOf(format) + moreFormats.toSet() }

        fun build() = BarcodeScannerOptions(formats)
    }
}

interface BarcodeScanner {
    fun process(image: InputImage): Task<List<Barcode>>
    fun close()
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner {
        require(options.formats == setOf(Barcode.FORMAT_QR_CODE)) { "This stand-in scans QR codes only" }
        return QrScanner()
    }
}

private val decoder = Executors.newSingleThreadExecutor { Thread(it, "barcode-scanner").apply { isDaemon = true } }

private class QrScanner : BarcodeScanner {
    override fun process(image: InputImage): Task<List<Barcode>> {
        val result = TaskCompletionSource<List<Barcode>>()
        decoder.execute {
            try {
                result.setResult(decode(image))
            } catch (e: Exception) {
                result.setException(e)
            }
        }
        return result.task
    }

    /** Nothing to release: the decoder thread is shared by all scanners. */
    override fun close() = Unit

    private fun decode(image: InputImage): List<Barcode> {
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binary = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val hints = mapOf(
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)
        )
        return try {
            QRCodeMultiReader().decodeMultiple(binary, hints).map { Barcode(it.text) }
        } catch (e: NotFoundException) {
            emptyList()
        }
    }
}
