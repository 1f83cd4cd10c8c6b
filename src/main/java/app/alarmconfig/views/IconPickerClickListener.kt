package app.alarmconfig.views

import android.content.Context
import android.view.View
import app.ui.selection.IconSelectionDialog
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntryIconView
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

class IconPickerClickListener(val entryView: AlarmConfigEntryIconView, val context: Context): View.OnClickListener
{
    override fun onClick(v: View?)
    {
        IconSelectionDialog(

            entryView.selectionEntries ?: listOf(),
            entryView.selectedEntry,
            entryView.title ?: "",
            context,
            object : IconSelectionDialog.IconSelectionListener{
                override fun onIconSelected(selection: AlarmConfigurationIcon)
                {
                    // selectedEntry (which loads the image), then the callback, so the callback runs
                    // after the view holds the new selection. Nothing runs without a callback.
                    entryView.selectedEntry = selection
                    entryView.actionCallback?.invoke(selection)
                }

            }
        )
    }
}
