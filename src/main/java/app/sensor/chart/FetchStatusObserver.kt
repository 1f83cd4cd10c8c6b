package app.sensor.chart

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.shared.model.sensor.SensorMeasurement
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R

/**
 * Emits each time a fetch operation returns to observe the execution state of the operation and show the corresponding
 * UI
 * @param fragment The sensor measurement details fragment
 */
class FetchStatusObserver(
    private val fragment: SensorMeasurementsFragment
) : Observer<UiState<List<SensorMeasurement>>?> {

    /**
     * Loading and error states only replace the view while no measurements are held, so a refresh
     * keeps the list that is already shown.
     */
    override fun onChanged(value: UiState<List<SensorMeasurement>>?) {
        when (value) {
            is UiState.Loading -> {
                if (fragment.viewModel.measurements?.value.isNullOrEmpty()) {
                    fragment.binding.sensorMeasurementsStatusView.status = StatusView.Status.Loading(null)
                }
            }
            is UiState.Success -> {
                // Storing the data triggers the measurements observer, which passes the list to
                // the adapter.
                fragment.viewModel.measurements?.value = value.data
            }
            is UiState.Error -> {
                if (fragment.viewModel.measurements?.value.isNullOrEmpty()) {
                    fragment.binding.sensorMeasurementsStatusView.status =
                        StatusView.Status.Error(fragment.getString(R.string.sensor_measurements_no_measurements_available_title))
                }
            }
            // the container cleared the result when it went
            null -> Unit
        }
    }

}
