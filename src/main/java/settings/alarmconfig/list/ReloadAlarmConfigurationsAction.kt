package settings.alarmconfig.list

import de.dalsavel.components.settings.alarmconfiguration.list.AlarmConfigurationsListFragment

/**
 * Action to reload alarm configurations.
 */
class ReloadAlarmConfigurationsAction(private val fragment: AlarmConfigurationsListFragment) : () -> Unit {
    /**
     * Subscribes again to the configurations.
     */
    override fun invoke() {
        fragment.log.info { "Reload alarm configurations, because list was previously empty" }
        fragment.observeAlarmConfigurations()
    }
}
