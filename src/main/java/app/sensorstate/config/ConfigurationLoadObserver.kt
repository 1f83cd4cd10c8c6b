/*
 * Copies a loaded configuration into the fragment's view model and shows a generic snackbar when
 * loading fails; Loading and null values do nothing.
 */
package app.sensorstate.config

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.settings.sensorstateconfiguration.detail.SensorStateConfigDetailsFragment
import de.dalsavel.swms.R

class ConfigurationLoadObserver<T>(private val fragment: SensorStateConfigDetailsFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // On success the data is written through a cast of viewModel.configuration to
        // MutableLiveData, so that LiveData must be mutable at run time or a ClassCastException
        // follows.
        when (val result = t as UiState<*>?) {
            is UiState.Loading -> {
                // do nothing
            }
            is UiState.Success<*> -> (fragment.viewModel.configuration as MutableLiveData<Any?>).value = result.data
            is UiState.Error -> fragment.messenger.showSnackbarResource(R.string.alarm_configurations_error_generic)
            null -> Unit
        }
    }
}
