/*
 * Turns the list of selected sensors into display-name labels and submits them to the adapter.
 */
package app.settings.sensorstate.sensors

import androidx.lifecycle.Observer
import app.ui.sensors.SensorNameAdapter
import de.dalsavel.shared.model.sensor.Sensor

class AddedSensorsObserver<T>(private val fragment: SensorStateSensorsFragment, private val adapter: SensorNameAdapter)
    : Observer<T> {

    override fun onChanged(t: T) {
        // A null list yields an empty label list, which clears the shown names; a sensor with no
        // display name gets an empty label.
        val sensors = t as List<Sensor>?

        val labels: MutableList<String?> = ArrayList()
        sensors?.forEach { sensor ->
            val label = sensor.displayName.orEmpty()
            labels.add(label)
        }

        fragment.log.debug {
            "New List of added sensors incoming, ${sensors?.size ?: 0}elements"
        }
        adapter.submitList(labels)
    }
}
