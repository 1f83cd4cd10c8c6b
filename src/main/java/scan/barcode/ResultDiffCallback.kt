package scan.barcode

import x.v.b.n

/**
 * Both checks return false, so no old and new item ever count as the same row.
 */
class ResultDiffCallback : n.d<ScanResult>() {
    override fun a(oldItem: ScanResult, newItem: ScanResult): Boolean {
        return false
    }

    override fun b(oldItem: ScanResult, newItem: ScanResult): Boolean {
        return false
    }
}
