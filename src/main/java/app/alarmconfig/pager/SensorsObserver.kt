/*
 * Stores a successfully loaded sensor list in the view model's list of all sensors; loading and
 * error states leave the previous value untouched.
 */
package app.alarmconfig.pager

import androidx.lifecycle.Observer

import app.result.UiState

import de.dalsavel.components.settings.sensorstateconfiguration.createnewconfig.CreateNewConfigSensorStateFragment
import de.dalsavel.shared.model.sensor.Sensor

class SensorsObserver(private val fragment: CreateNewConfigSensorStateFragment) : Observer<UiState<List<Sensor>>> {

	override fun onChanged(uiState: UiState<List<Sensor>>) {
		when (uiState) {
			is UiState.Error -> Unit
			is UiState.Loading -> Unit
			is UiState.Success -> fragment.viewModel.allSensors.value = uiState.data
		}
	}
}
