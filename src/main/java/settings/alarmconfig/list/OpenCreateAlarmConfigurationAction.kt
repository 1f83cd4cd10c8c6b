/*
 * A function object whose invocation asks the list fragment's navigator to open the screen for
 * creating an alarm configuration.
 */
package settings.alarmconfig.list

import de.dalsavel.components.settings.alarmconfiguration.list.AlarmConfigurationsListFragment

class OpenCreateAlarmConfigurationAction(private val fragment: AlarmConfigurationsListFragment) : () -> Unit {
    override fun invoke() {
        // Opens the screen for creating an alarm configuration; nothing is reloaded here.
        fragment.navigator.openCreateAlarmConfiguration()
    }
}
