/*
 * Mirrors a Boolean input-validity stream onto the enabled state of the detail toolbar, which the
 * log text ties to the save button.
 */
package app.alarmconfig.detail

import androidx.lifecycle.Observer
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment

internal class SaveButtonStateObserver(
        private val fragment: AlarmConfigDetailFragment,
        private val title: String
) : Observer<Boolean> {
    override fun onChanged(input: Boolean) {
        fragment.log.debug { "Input valid and save button available: $input" }
        // On every emission, true enables the toolbar and false disables it.
        fragment._binding.detailAlarmConfigurationToolbar.setIsEnabled(input)
    }

}
