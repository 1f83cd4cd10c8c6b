package app.sensorstate.config.detail

import androidx.lifecycle.Observer
import app.ui.sensors.SensorNameAdapter
import de.dalsavel.shared.model.sensor.Sensor

/**
 * Observer to observe the list of added sensors for a sensor state indicator configuration.
 */
class AddedSensorsObserver(
    private val fragment: SensorStateConfigDetailSensorsFragment,
    private val adapter: SensorNameAdapter,
) :
    Observer<List<Sensor>> {
    override fun onChanged(sensors: List<Sensor>) {
        // Sensors without a displayName become empty strings rather than being dropped, so row
        // count and order match the sensor list.
        val remapped = sensors.map { it.displayName ?: "" }
        adapter.submitList(remapped.toList())
    }
}
