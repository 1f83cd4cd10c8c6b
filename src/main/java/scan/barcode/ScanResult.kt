package scan.barcode

import z.c.d.b.a.a

/**
 * Sealed, so the when blocks over result kinds cover every case; BarcodeResult is the only kind.
 */
sealed class ScanResult {
    data class BarcodeResult(val barcode: a) : ScanResult()
}
