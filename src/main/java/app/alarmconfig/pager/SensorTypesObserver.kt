/*
 * Copies a successfully loaded list of sensor type configurations into the fragment's view model;
 * loading and error states change nothing, so any earlier list stays in place.
 */
package app.alarmconfig.pager

import androidx.lifecycle.Observer

import app.result.UiState

import de.dalsavel.components.settings.sensorstateconfiguration.createnewconfig.CreateNewConfigSensorStateFragment
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

class SensorTypesObserver(private val fragment: CreateNewConfigSensorStateFragment) : Observer<UiState<List<SensorTypeConfiguration>>> {

	override fun onChanged(uiState: UiState<List<SensorTypeConfiguration>>) {
		when (uiState) {
			is UiState.Error -> Unit
			is UiState.Loading -> Unit
			is UiState.Success -> fragment.viewModel.sensorTypes.value = uiState.data
		}
	}
}
