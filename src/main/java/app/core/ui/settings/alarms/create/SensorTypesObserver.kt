/*
 * Observes a UiState result holding sensor type configurations and, only on success, puts the list
 * into the fragment's viewModel.sensorTypes; loading and error states keep the previous list.
 */
package app.core.ui.settings.alarms.create

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.settings.alarmconfiguration.newconfiguration.CreateNewAlarmConfigFragment
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

class SensorTypesObserver<T>(private val fragment: CreateNewAlarmConfigFragment) : Observer<T> {

    override fun onChanged(result: T) {
        // Only the UiState part of the cast is checked at runtime; a value that is not a UiState
        // throws ClassCastException.
        when (val state = result as UiState<List<SensorTypeConfiguration>>) {
            is UiState.Loading -> {
                // don't do anything
            }
            is UiState.Success -> { // assign retrieved sensor type objects to list
                fragment.viewModel.sensorTypes.value = state.data
            }
            is UiState.Error -> {
                // nothing to display
            }
        }
    }
}
