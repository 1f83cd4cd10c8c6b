/*
 * Whenever the icon list changes, shows it in the icon selector and installs a fresh selection
 * handler bound to that same list.
 */
package app.alarmconfig.detail

import androidx.lifecycle.Observer
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

internal class IconListObserver(val fragment: AlarmConfigDetailConfigurationFragment) : Observer<List<AlarmConfigurationIcon>> {
    override fun onChanged(icons: List<AlarmConfigurationIcon>) {
        fragment.binding.iconSelection.setSelectionEntries(icons)
        fragment.binding.iconSelection.setActionCallback(IconSelectedHandler(this@IconListObserver, icons))
    }
}
