/*
 * Turns each sensor-list UI state into the adapter of the EUI autocomplete field: success builds
 * an adapter from the sensor list, while loading and error set a null adapter.
 */
package app.sensor.select

import androidx.lifecycle.Observer
import app.result.UiState
import app.sensor.pair.SensorAutocompleteAdapter
import de.dalsavel.components.sensors.select.SensorSelectFragment
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.util.logDebug
import de.dalsavel.swms.R

class SensorListObserver<T>(private val fragment: SensorSelectFragment) : Observer<T> {
	override fun onChanged(value: T) {
		val adapter = when (val state = value as UiState<*>) {
			is UiState.Loading -> {
				logDebug(fragment.logTag, "fetching all sensors for AutoCompleteTextView")
				null
			}
			is UiState.Success -> {
				val sensors = state.data as List<Sensor>
				logDebug(fragment.logTag, "Fetched ${sensors.size} sensors, will create autocomplete adapter")
				// Returning here when the fragment is detached skips setAdapter below, so the
				// previous adapter stays in place.
				val context = fragment.context ?: return
				SensorAutocompleteAdapter(context, R.layout.view_sensor_autocomplete, sensors)
			}
			is UiState.Error -> {
				logDebug(fragment.logTag, "Error while fetching sensors, won't create autocomplete adapter; message: ${state.message}")
				null
			}
		}
		// Loading and error both reach this line with null.
		fragment.binding.inputDeviceEuiAutocomplete.setAdapter(adapter)
	}
}
