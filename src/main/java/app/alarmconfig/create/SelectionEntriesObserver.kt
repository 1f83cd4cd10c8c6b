/*
 * Feeds each observed icon list into the fragment's symbol entry view and wires up its selection
 * callback.
 */
package app.alarmconfig.create

import androidx.lifecycle.Observer
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

class SelectionEntriesObserver<T>(val fragment: CreateAlarmConfigFragment): Observer<T>
{
    override fun onChanged(list: T)
    {
        // The cast assumes T is an icon list, and a null value stays null.
        val selectionEntries = list as List<AlarmConfigurationIcon>?
        with(fragment.binding.entrySymbol)
        {
            this.selectionEntries = selectionEntries
            // Each change creates a new handler that holds the list just set.
            actionCallback = IconSelectionHandler(this@SelectionEntriesObserver, selectionEntries)
        }
    }
}
