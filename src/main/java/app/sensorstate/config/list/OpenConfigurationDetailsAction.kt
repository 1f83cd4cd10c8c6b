/*
 * A list click action that opens the detail screen for one sensor state configuration. It passes
 * the whole configuration as a JSON string from the shared JsonParsingService.
 */
package app.sensorstate.config.list

import de.dalsavel.components.settings.sensorstateconfiguration.list.SensorStateConfigurationsListFragment
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

class OpenConfigurationDetailsAction(
    private val fragment: SensorStateConfigurationsListFragment,
) : (SensorStateIndicatorConfiguration) -> Unit {
    /**
     * Opens the detail screen with the configuration serialized by jsonParsingService.toJson, plus
     * its id passed separately.
     */
    override fun invoke(config: SensorStateIndicatorConfiguration) {
        fragment.navigator.openSensorStateConfigDetails(
            fragment.jsonParsingService.toJson(config),
            config.id,
        )
    }
}
