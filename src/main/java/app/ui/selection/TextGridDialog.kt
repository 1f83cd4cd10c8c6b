/*
 * Shows a Material dialog with a grid of strings rendered by ColorAdapter and passes the tapped
 * string to TextSelectionListener. As in the icon dialog, the dialog is created and shown first
 * and the title and grid are filled in afterwards, all in the constructor; a null or empty list
 * shows only the empty view.
 */
package app.ui.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import app.alarmconfig.detail.adapter.ColorAdapter
import app.ui.decoration.SmallSpacingDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.dalsavel.databinding.DialogConfigurationEntryIconBinding

class TextGridDialog(
    val items: List<String>?,
    val title: String,
    context: Context,
    val listener: TextSelectionListener
) {
    var binding = DialogConfigurationEntryIconBinding.inflate(LayoutInflater.from(context))
    /**
     * Held so the click handler can dismiss it after the listener has run.
     */
    val dialog: AlertDialog

    interface TextSelectionListener {
        fun onItemSelected(item: String)
    }

    init {
        val dialogBuilder = MaterialAlertDialogBuilder(context).also {
            it.setView(binding.root)
        }
        dialog = dialogBuilder.create()
        dialog.show()
        binding.popupTitle.text = "$title auswählen"
        if (items.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.popupRecyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.popupRecyclerView.visibility = View.VISIBLE
            binding.popupRecyclerView.addItemDecoration(
                SmallSpacingDecoration(
                    2, 2
                )
            )
            // Each tap notifies the listener and then closes the dialog, so one choice ends it.
            binding.popupRecyclerView.adapter = ColorAdapter { item ->
                listener.onItemSelected(item)
                dialog.dismiss()
            }
            // Three columns per row: seven items, for example, fill two full rows and one cell of
            // a third.
            binding.popupRecyclerView.layoutManager = GridLayoutManager(context, 3)
            (binding.popupRecyclerView.adapter as ColorAdapter).submitList(items)
        }
    }
}
