/*
 * Closed set of result kinds that the list can show and publish.
 */
package scan.barcode

import com.google.mlkit.vision.barcode.Barcode

sealed class ScanResult {
    data class BarcodeResult(val barcode: Barcode) : ScanResult()
}
