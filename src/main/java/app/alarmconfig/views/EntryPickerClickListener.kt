/*
 * Builds a string choice dialog for an entry selection view from its entries, current selection
 * and title, using empty defaults when any of these are null.
 */
package app.alarmconfig.views

import android.content.Context
import android.view.View
import app.ui.selection.StringSelectionDialog
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntrySelectionView

class EntryPickerClickListener(
    val entryView: AlarmConfigEntrySelectionView,
    val context: Context
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is rebuilt from the view's current state on each click, so changed entries or
        // a changed selection appear the next time.
        StringSelectionDialog(

            entryView.selectionEntries ?: listOf(),
            entryView.selectedEntry ?: "",
            entryView.title ?: "",
            context,
            object : StringSelectionDialog.StringItemSelectionListener{
                override fun onItemSelected(
                    selection: String,
                    index: Int
                ) {
                    // The entry shows the selection; selection and index both go to the callback,
                    // which is skipped when none is set.
                    entryView.selectedEntry = selection
                    entryView.actionCallback?.invoke(selection, index)
                }
            }
        )
    }
}
