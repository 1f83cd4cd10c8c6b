/*
 * Turns each list of added sensors into their display names, in the same order, and submits those
 * names to the adapter so each sensor becomes one row.
 */
package settings.alarmconfig.detail.sensors

import androidx.lifecycle.Observer
import app.ui.sensors.SensorNameAdapter
import de.dalsavel.shared.model.sensor.Sensor

class AddedSensorsObserver(private val fragment: AlarmConfigDetailSensorsFragment, private val adapter: SensorNameAdapter) : Observer<List<Sensor>> {
    override fun onChanged(t: List<Sensor>) {
        val result = mutableListOf<String>()

        t.forEach {
            // A missing display name becomes an empty string rather than being skipped, so row
            // positions still match the sensor list.
            result.add(it.displayName ?: "")
        }

        fragment.log.info { "New List of added sensors incoming, ${t.size} elements" }
        adapter.submitList(result)
    }
}
