/*
 * Builds and immediately shows a Material dialog that lists alarm configuration icons vertically
 * and reports the tapped icon through IconSelectionListener. Everything happens in the
 * constructor: the binding root becomes the dialog view, the dialog is created and shown, and only
 * then are the title and list filled in, so creating an instance is the only call needed.
 */
package app.ui.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarmconfig.detail.adapter.IconAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.dalsavel.databinding.DialogConfigurationEntryIconBinding
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

class IconSelectionDialog(
    val icons: List<AlarmConfigurationIcon>,
    selectedIcon: AlarmConfigurationIcon?,
    val title: String,
    context: Context,
    val listener: IconSelectionListener
) {
    var binding = DialogConfigurationEntryIconBinding.inflate(LayoutInflater.from(context))
    /**
     * Kept so the item click handler can close the dialog once a choice is made.
     */
    val dialog: AlertDialog

    interface IconSelectionListener {
        fun onIconSelected(icon: AlarmConfigurationIcon)
    }

    init {
        val dialogBuilder = MaterialAlertDialogBuilder(context).also {
            it.setView(binding.root)
        }
        dialog = dialogBuilder.create()
        dialog.show()
        binding.popupTitle.text = "$title auswählen"
        // With no icons only the empty view shows; the list is set to GONE so it takes no space.
        if (icons.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.popupRecyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.popupRecyclerView.visibility = View.VISIBLE
            // A tap hands the icon to the listener first and then dismisses, so one selection ends
            // the dialog.
            binding.popupRecyclerView.adapter = IconAdapter { icon ->
                listener.onIconSelected(icon)
                dialog.dismiss()
            }
            binding.popupRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            (binding.popupRecyclerView.adapter as IconAdapter).submitList(icons)
        }
    }
}
