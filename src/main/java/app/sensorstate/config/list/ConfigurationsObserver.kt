package app.sensorstate.config.list

import androidx.lifecycle.Observer
import app.sensorstate.config.SensorStateConfigAdapter
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

/*** Class to observe a list of [SensorStateIndicatorConfiguration]
 *  and display the data to the UI.*/
class ConfigurationsObserver(
    private val adapter: SensorStateConfigAdapter,
) : Observer<List<SensorStateIndicatorConfiguration>> {
    /**
     * The list goes to the adapter as received; no filtering, sorting or copying happens here.
     */
    override fun onChanged(indicatorConfigurations: List<SensorStateIndicatorConfiguration>) {
        adapter.submitList(indicatorConfigurations)
    }
}
