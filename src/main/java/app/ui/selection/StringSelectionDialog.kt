/*
 * Shows a Material single-choice dialog over plain strings, or an empty-state view when there are
 * none, and reports the chosen string with its position to StringItemSelectionListener. The title
 * gets the same fixed suffix in both cases, and the inflated layout is either the whole body or
 * the custom title above the list.
 */
package app.ui.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.dalsavel.databinding.DialogConfigurationEntryTextBinding
import de.dalsavel.swms.R

class StringSelectionDialog(
    val items: List<String>,
    val selectedEntry: String,
    val title: String,
    context: Context,
    val listener: StringItemSelectionListener
) {
    var binding = DialogConfigurationEntryTextBinding.inflate(LayoutInflater.from(context))

    init {
        val dialogBuilder = MaterialAlertDialogBuilder(context)
        val titleText = "$title auswählen"
        if (items.isEmpty()) {
            dialogBuilder.setView(binding.root)
            binding.popupTitle.text = titleText
            binding.emptyView.visibility = View.VISIBLE
            dialogBuilder.show()
        } else {
            binding.emptyView.visibility = View.GONE
            val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
            items.forEach { adapter.add(it) }
            // getPosition gives -1 when selectedEntry is not among the items, which leaves no row
            // checked; with duplicate strings the first match is checked.
            val selectedPosition = adapter.getPosition(selectedEntry)
            adapter.isEnabled(selectedPosition)
            // The position passed on equals the index in items, because the adapter was filled in
            // the same order.
            dialogBuilder.setSingleChoiceItems(adapter, selectedPosition) { dialog, which ->
                adapter.getItem(which)?.let { item ->
                    listener.onItemSelected(item, which)
                    dialog.dismiss()
                }
            }
            // The inflated layout serves as the custom title above the list
            dialogBuilder.setCustomTitle(binding.root)
            binding.root.findViewById<TextView>(R.id.popupTitle).text = titleText
            dialogBuilder.show()
        }
    }

    interface StringItemSelectionListener {
        fun onItemSelected(item: String, position: Int)
    }
}
