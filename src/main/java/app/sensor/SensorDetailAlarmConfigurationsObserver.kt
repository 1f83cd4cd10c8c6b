/*
 * Observes the alarm configuration fetch and copies each successful list into the sensor detail
 * view model. Loading and error states leave the previously stored list in place.
 */
package app.sensor

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.sensors.SensorDetailFragment
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration

/**
 * Keeps the fetched alarm configurations in the shared view model for the settings page, which
 * lists those that name the sensor.
 */
class SensorDetailAlarmConfigurationsObserver(private val fragment: SensorDetailFragment) :
    Observer<UiState<List<AlarmConfiguration>>> {

    override fun onChanged(value: UiState<List<AlarmConfiguration>>) {
        if (value is UiState.Success) {
            fragment.viewModel.alarmConfigurations.value = value.data
        }
    }
}
