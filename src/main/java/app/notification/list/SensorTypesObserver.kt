/*
 * Handles the states of the sensor type request whose list feeds the filter function. Loading and
 * error are only logged. On success, the received list is written into the view model's
 * sensorTypeConfigs.
 */
package app.notification.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.notifications.NotificationListFragment
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

class SensorTypesObserver<T>(private val fragment: NotificationListFragment): Observer<T> {
    override fun onChanged(sensorTypesResponse: T) {
        // Each emission is cast to UiState, so a value of any other type throws
        // ClassCastException.
        when (val sensorTypesResp = sensorTypesResponse as UiState<*>) {
            is UiState.Loading -> {
                fragment.getLogger().debug(
                    tag = fragment.logTag,
                    message = "sending all sensor types request"
                )
            }
            is UiState.Success<*> -> {
                fragment.getLogger().debug(
                    tag = fragment.logTag,
                    message = "all sensor types request successful, ${(sensorTypesResp.data as List<*>).size} sensor types for filter function"
                )
                // The list cast is unchecked because of erasure, so a wrong element type only
                // fails when an item is read. sensorTypeConfigs must be a MutableLiveData for the
                // cast below to succeed.
                val sensorTypes = sensorTypesResp.data as List<SensorTypeConfiguration>
                (fragment.viewModel.sensorTypeConfigs as MutableLiveData<List<SensorTypeConfiguration>>).value = sensorTypes
            }
            is UiState.Error -> {
                fragment.getLogger().warn(tag = fragment.logTag, message = "Error while sending all sensor types request: message: ${sensorTypesResp.message}")
            }
        }
    }
}
