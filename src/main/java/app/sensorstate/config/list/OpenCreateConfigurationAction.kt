/*
 * A click action that opens the creation screen from the configurations list, passing no
 * configuration, unlike the detail action.
 */
package app.sensorstate.config.list

import de.dalsavel.components.settings.sensorstateconfiguration.list.SensorStateConfigurationsListFragment

class OpenCreateConfigurationAction(
    private val fragment: SensorStateConfigurationsListFragment,
) : () -> Unit {
    /**
     * Opens the screen for creating a new sensor state configuration.
     */
    override fun invoke() {
        fragment.navigator.openCreateSensorStateConfig()
    }
}
