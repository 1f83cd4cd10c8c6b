/*
 * Shows color strings as tinted swatches in a RecyclerView list, and a tap on a swatch passes its
 * string to the callback, with list changes judged by ColorDiffCallback.
 */
package app.alarmconfig.detail.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import de.dalsavel.databinding.ViewholderConfigurationEntrySelectionColorBinding

class ColorAdapter(
    private val callback: (String) -> Unit
) : ListAdapter<String, SelectionColorViewHolder>(ColorDiffCallback()) {

    override fun onBindViewHolder(holder: SelectionColorViewHolder, position: Int) {

        val selection = getItem(position)

        // mutate() gives this row its own drawable state so the tint does not spread to other
        // views sharing it; parseColor throws IllegalArgumentException on an unparsable string
        // such as "#12".
        holder.binding.colorField.background.mutate().setTint(Color.parseColor(selection))
        holder.binding.root.setOnClickListener(
            TextClickListener(callback, selection)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectionColorViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SelectionColorViewHolder(
            ViewholderConfigurationEntrySelectionColorBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }
}
