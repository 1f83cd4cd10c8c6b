/*
 * Updates the list and its status view when alarm configurations arrive. A non-null list is
 * submitted with status Success; an empty list then switches the status to a no-content error. A
 * null value changes nothing.
 */
package settings.alarmconfig.list

import androidx.lifecycle.Observer
import de.dalsavel.components.settings.alarmconfiguration.list.AlarmConfigurationsListFragment
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R

class AlarmConfigurationsObserver(private val fragment: AlarmConfigurationsListFragment, private val adapter: AlarmConfigurationListAdapter) : Observer<List<AlarmConfiguration>> {
    override fun onChanged(t: List<AlarmConfiguration>?) {
        if (t != null) {
            fragment.log.info { "Alarm configurations incoming: ${t.size} elements" }
            fragment.getBinding().statusView.status = StatusView.Status.Success()

            adapter.submitList(t)
        }

        // This runs after the success branch, so for an empty list the final status is the Error
        // with the no-content title, not Success.
        if (t != null && t.isEmpty()) {
            adapter.submitList(emptyList())
            fragment.getBinding().statusView.status = StatusView.Status.Error(fragment.getString(R.string.settings_alarm_configuration_no_content_title))
        }
    }
}
