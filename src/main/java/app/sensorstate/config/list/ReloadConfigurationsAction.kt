/*
 * Exposes the fragment's observeConfigurations as a no-argument function that callers can invoke
 * to reload.
 */
package app.sensorstate.config.list

import de.dalsavel.components.settings.sensorstateconfiguration.list.SensorStateConfigurationsListFragment

class ReloadConfigurationsAction(
    private val owner: SensorStateConfigurationsListFragment,
) : () -> Unit {
    override fun invoke() {
        owner.observeConfigurations()
    }
}
