/*
 * Turns each observed sensor list into a list of display names and submits that list to the name
 * adapter.
 */
package app.alarmconfig.sensors

import androidx.lifecycle.Observer
import app.ui.sensors.SensorNameAdapter
import de.dalsavel.shared.model.sensor.Sensor

class AddedSensorsObserver<T>(val fragment: SensorsFragment, val adapter: SensorNameAdapter) : Observer<T>
{
    override fun onChanged(list: T)
    {
        val sensors = list as List<Sensor>?
        val sensorNames = mutableListOf<String>()
        // A null list produces an empty name list, which clears the adapter.
        sensors?.let { sensors ->
            sensors.forEach {
                // A sensor without a display name shows as an empty row and is not dropped.
                sensorNames.add(it.displayName ?: "")
            }
        }

        adapter.submitList(sensorNames)
    }
}
