/*
 * Shows scan results as list rows, each with a QR icon, the raw barcode value and a type label,
 * and passes a clicked result to the given callback. Row views are inflated and bound by hand:
 * onCreateViewHolder checks that each required child view exists before wrapping the views in the
 * binding.
 */
package scan.barcode

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.dalsavel.databinding.ViewholderScanResultBinding
import de.dalsavel.swms.R
import androidx.recyclerview.widget.ListAdapter

class ResultAdapter(private val onItemClicked: (ScanResult) -> Unit) :
    ListAdapter<ScanResult, ResultViewHolder>(ResultDiffCallback()) {
    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val result = currentList[position]
        when (result) {
            is ScanResult.BarcodeResult -> {
                holder.binding.icon.setImageResource(R.drawable.ic_round_qr_code_24)
                holder.binding.title.text = result.barcode.rawValue
                holder.binding.subtitle.setText(R.string.sensor_scan_result_type_barcode)
            }
        }

        // A fresh listener is attached on every bind, so a recycled row always reports the result
        // it currently shows.
        holder.binding.root.setOnClickListener(ItemClickListener(onItemClicked, result))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_scan_result,
            parent,
            false
        )
        // missingId follows the lookup in progress, so the exception names the first absent view.
        // For example, if the subtitle is missing, the subtitle's resource name is reported.
        var missingId = R.id.icon
        val icon = view.findViewById<ImageView>(R.id.icon)
        if (icon != null) {
            missingId = R.id.subtitle
            val subtitle = view.findViewById<TextView>(R.id.subtitle)
            if (subtitle != null) {
                missingId = R.id.title
                val title = view.findViewById<TextView>(R.id.title)
                if (title != null) {
                    // The root view is cast to ConstraintLayout, so a layout with a different root
                    // type throws ClassCastException.
                    return ResultViewHolder(
                        ViewholderScanResultBinding(view as ConstraintLayout, icon, subtitle, title)
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
