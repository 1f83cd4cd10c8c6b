package settings.alarmconfig.list

import de.dalsavel.components.settings.alarmconfiguration.list.AlarmConfigurationsListFragment

/**
 * Action to reload alarm configurations.
 */
class ReloadAlarmConfigurationsAction(private val owner: AlarmConfigurationsListFragment.EmptyListHandler) : () -> Unit {
    /**
     * Subscribes again to the configurations, reaching the fragment through the empty-list
     * handler.
     */
    override fun invoke() {
        owner.fragment.log.info { "Reload alarm configurations, because list was previously empty" }
        owner.fragment.observeAlarmConfigurations()
    }
}
