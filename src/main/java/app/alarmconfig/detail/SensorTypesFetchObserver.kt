/*
 * Copies the data of a successful sensor-type fetch into the view model's sensorTypesLiveData,
 * cast to MutableLiveData<Any?> so the untyped payload can be assigned. Loading and errors are
 * only logged and leave the LiveData unchanged.
 */
package app.alarmconfig.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment

internal class SensorTypesFetchObserver<T>(
        private val fragment: AlarmConfigDetailFragment
) : Observer<T> {

    override fun onChanged(sensorTypesResult: T) {
        // States are matched by runtime type, and any other value is ignored. An error shows no
        // message, so the selection dialog keeps whatever types it had.
        when (sensorTypesResult) {
            is UiState.Error ->
                fragment.log.error { "error while fetching all sensor types, no types to display in sensor type selection dialog; message: ${sensorTypesResult.message}" }
            is UiState.Loading -> {
                fragment.log.debug { "Fetching all sensor types" }
            }
            is UiState.Success<*> -> {
                (fragment.viewModel.sensorTypesLiveData as MutableLiveData<Any?>).value =
                        sensorTypesResult.data
                fragment.log.debug {
                    "Successfully fetched all sensor types, to be displayed in sensor type selection dialog"
                }
            }
        }
    }

}
