/*
 * Turns each state of the unpaired-sensors request into the autocomplete field's adapter. Loading
 * and error both set a null adapter, which clears any earlier suggestions. Success builds a
 * SensorAutocompleteAdapter from the returned list. Every branch logs, and a success's data is
 * taken to be a List of Sensor.
 */
package app.sensor.pair

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.sensors.pair.SensorPairFragment
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.swms.R
import timber.log.Timber

/**
 * Will set the adapter to AutoCompleteTextView based on response which request unpaired sensors.
 * Adapter is only set if the request was a success.
 * */
class UnpairedSensorsObserver<T>(
    private val fragment: SensorPairFragment
) : Observer<T> {

    override fun onChanged(observedValue: T) {
        val adapter = when (val uiState = observedValue as UiState<*>) {
            is UiState.Loading -> {
                Timber.tag(fragment.logTag).d(
                    "fetching unpaired sensors for AutoCompleteTextView"
                )
                null
            }
            is UiState.Success -> {
                val unpairedSensors = uiState.data as List<Sensor>
                Timber.tag(fragment.logTag).d(
                    "Fetched ${unpairedSensors.size} sensors, " +
                            "will create autocomplete adapter"
                )
                // Without a context, the method returns before setAdapter, so the current adapter
                // stays in place.
                fragment.context?.let { context ->
                    SensorAutocompleteAdapter(
                        context,
                        R.layout.view_sensor_autocomplete,
                        unpairedSensors
                    )
                } ?: return
            }
            is UiState.Error -> {
                Timber.tag(fragment.logTag).d(
                    "Error while fetching unpaired sensors, " +
                            "won't create autocomplete adapter; " +
                            "message: ${uiState.message}"
                )
                null
            }
        }
        // Because a loading state sets null here, suggestions disappear while a new fetch is
        // running.
        fragment.binding.inputDeviceEuiAutocomplete.setAdapter(adapter)
    }
}
