/*
 * Reacts to the fetch of one sensor by its EUI. Loading is only logged. Success stores the sensor
 * and starts a measurement fetch for it. An error is logged and shown as a snackbar.
 */
package app.sensor

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.sensors.SensorDetailFragment
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.util.logDebug
import de.dalsavel.swms.R

/**
 * The sensor fetched by its EUI goes into the shared view model, where the pages read it; the
 * measurements of the current time span are fetched for it.
 */
class SensorDetailEuiObserver(
    private val fragment: SensorDetailFragment,
    private val eui: String
) : Observer<UiState<Sensor>> {

    override fun onChanged(value: UiState<Sensor>) {
        val viewModel = fragment.viewModel
        when (value) {
            is UiState.Loading -> logDebug(fragment.logTag, "Fetching sensor $eui")
            is UiState.Success -> {
                // The sensor is stored before the measurement fetch starts; that fetch uses the
                // view model's current start and end dates. Its observer is tied to the view
                // lifecycle, so it stops forwarding when the view is destroyed.
                viewModel.sensorLiveData.value = value.data
                // fetchStatus feeds the measurements page as Apply's fetches do.
                viewModel.fetchMeasurements(value.data.id)
                    .observe(fragment.viewLifecycleOwner) { viewModel.fetchStatus?.value = it }
            }
            is UiState.Error -> {
                logDebug(fragment.logTag, "Error while fetching sensor $eui; message: ${value.message}")
                // A detached fragment has no context for resources, so the error is then only
                // logged. A state ErrorMessageProvider gives no message for falls back to the
                // generic error title.
                val context = fragment.context ?: return
                fragment.feedbackPresenter.showSnackbar(
                    ErrorMessageProvider.getApiMessage(context, value)
                        ?: fragment.getString(R.string.feedback_status_error_title)
                )
            }
        }
    }
}
