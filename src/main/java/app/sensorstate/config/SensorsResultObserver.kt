/*
 * Turns each state of the all-sensors request into a log line, and on success also copies its data
 * into the view model's sensors LiveData; an error leaves earlier sensors in place.
 */
package app.sensorstate.config

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.settings.sensorstateconfiguration.detail.SensorStateConfigDetailsFragment

/**
 * Copies loaded sensors into the view model for the add-sensor dialog.
 */
class SensorsResultObserver<T>(private val fragment: SensorStateConfigDetailsFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // A null value matches no branch and is ignored.
        when (val result = t as UiState<*>?) {
            is UiState.Loading -> {
                fragment.log.debug { "Fetching all sensors" }
            }
            is UiState.Success<*> -> {
                // After logging, the data is set through a MutableLiveData<Any?> cast, so its
                // element type is not checked when it is stored.
                fragment.log.debug { "Successfully fetched all sensors for adding sensors to sensor state configuration in Sensor Tab" }
                (fragment.viewModel.sensors as MutableLiveData<Any?>).value = result.data
            }
            is UiState.Error -> fragment.log.warn { "Error while fetching all sensors, " +
                    "no sensor can be displayed in AddSensorDialog; message: ${result.message}" }
            null -> Unit
        }
    }
}
