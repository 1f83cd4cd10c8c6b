package settings.alarmconfig.list

import de.dalsavel.components.settings.alarmconfiguration.list.AlarmConfigurationsListFragment
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration

/**
 * Action to handle click on an alarm configuration.
 */
class OnConfigurationSelectedAction(private val fragment: AlarmConfigurationsListFragment) : (AlarmConfiguration) -> Unit {
    /**
     * The detail screen receives the configuration as JSON text, not as the object itself.
     */
    override fun invoke(alarmConfiguration: AlarmConfiguration) {
        fragment.log.info { "Navigate to DetailFragment with alarm configuration ${alarmConfiguration.id}" }
        val json = fragment.jsonParsingService.toJson(alarmConfiguration)
        fragment.navigator.openAlarmConfigurationDetail(json)
    }
}
