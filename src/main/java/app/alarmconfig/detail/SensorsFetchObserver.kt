/*
 * Writes the full sensor list from a successful fetch into sensorsLiveData, the source that the
 * log text gives for adding sensors in the sensor tab. Loading and Error only log, so a failed
 * fetch leaves the list as it was and shows no message.
 */
package app.alarmconfig.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment

internal class SensorsFetchObserver<T>(
        private val fragment: AlarmConfigDetailFragment
) : Observer<T> {

    override fun onChanged(sensorsResult: T) {
        when (sensorsResult) {
            is UiState.Error -> {
                fragment.log.error { "Error while fetching all sensors, no sensor can be displayed in AddSensorDialog; message: ${sensorsResult.message}" }
            }
            is UiState.Loading -> {
                fragment.log.debug { "Fetching all sensors" }
            }
            is UiState.Success<*> -> {
                (fragment.viewModel.sensorsLiveData as MutableLiveData<Any?>).value =
                        sensorsResult.data
                fragment.log.debug {
                    "Successfully fetched all sensors for adding sensors to alarm configuration in Sensor Tab"
                }
            }
        }
    }

}
