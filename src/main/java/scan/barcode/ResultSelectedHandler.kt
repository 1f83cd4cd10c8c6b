/*
 * Publishes the selected result's raw barcode value through the scan dialog. An empty string is
 * used when the barcode has no raw value.
 */
package scan.barcode

import de.dalsavel.components.scan.ScanDialogFragment

class ResultSelectedHandler(private val fragment: ScanDialogFragment) : (ScanResult) -> Unit {
    override fun invoke(result: ScanResult) {
        when (result) {
            is ScanResult.BarcodeResult -> {
                val resultRawValue = result.barcode.rawValue ?: ""
                fragment.publishResult(resultRawValue)
            }
        }
    }
}
