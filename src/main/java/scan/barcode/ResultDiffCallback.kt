/*
 * Treats no two results as the same item, so each submitted list replaces every row.
 */
package scan.barcode

import androidx.recyclerview.widget.DiffUtil

class ResultDiffCallback : DiffUtil.ItemCallback<ScanResult>() {
    override fun areItemsTheSame(oldItem: ScanResult, newItem: ScanResult): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: ScanResult, newItem: ScanResult): Boolean {
        return false
    }
}
