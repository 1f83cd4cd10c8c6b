/*
 * Follows the request for all sensor types. Success stores the data in the view model's
 * sensorTypes, loading and errors are only logged, and null is ignored.
 */
package app.sensorstate.config

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.settings.sensorstateconfiguration.detail.SensorStateConfigDetailsFragment

class SensorTypesResultObserver<T>(private val fragment: SensorStateConfigDetailsFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // Errors show nothing to the user and leave sensorTypes at its previous value. The success
        // write casts sensorTypes to MutableLiveData, so it must be mutable at run time.
        when (val result = t as UiState<*>?) {
            is UiState.Loading -> {
                fragment.log.debug { "Fetching all sensor types" }
            }
            is UiState.Success<*> -> {
                fragment.log.debug { "Successfully fetched all sensor types, to be displayed in sensor type selection dialog" }
                (fragment.viewModel.sensorTypes as MutableLiveData<Any?>).value = result.data
            }
            is UiState.Error -> fragment.log.warn { "error while fetching all sensor types, " +
                    "no types to display in sensor type selection dialog; message: ${result.message}" }
            null -> Unit
        }
    }
}
