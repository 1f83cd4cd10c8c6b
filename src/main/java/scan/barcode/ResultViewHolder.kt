/*
 * Holds the view binding of one scan result row for the adapter.
 */
package scan.barcode

import androidx.recyclerview.widget.RecyclerView
import de.dalsavel.databinding.ViewholderScanResultBinding

class ResultViewHolder(val binding: ViewholderScanResultBinding) :
    RecyclerView.ViewHolder(binding.root)
