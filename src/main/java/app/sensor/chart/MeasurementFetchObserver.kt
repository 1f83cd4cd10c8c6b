package app.sensor.chart

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.shared.model.sensor.SensorMeasurement
import de.dalsavel.swms.R

/**
 * Observes the result of a measurement fetch operation and forwards it to the fetch status of the view model
 * @param fragment The sensor measurement details fragment
 * @param showProgress Whether to show progress-related UI state for the fetch operation
 */
class MeasurementFetchObserver(
    private val fragment: SensorMeasurementsFragment,
    private val showProgress: Boolean
) : Observer<UiState<List<SensorMeasurement>>> {

    /**
     * Forwards fetch results into fetchStatus, which FetchStatusObserver turns into UI.
     */
    override fun onChanged(value: UiState<List<SensorMeasurement>>) {
        when (value) {
            is UiState.Loading -> {
                // With showProgress false, no loading state reaches the status view.
                if (showProgress) {
                    fragment.viewModel.fetchStatus?.value = UiState.Loading()
                }
            }
            is UiState.Success -> {
                fragment.viewModel.fetchStatus?.value = value
            }
            is UiState.Error -> {
                // The error message lookup needs a context. If the fragment is detached, neither
                // the snackbar nor the error status is set. A generic title is used when there is
                // no API message.
                fragment.context?.let { ctx ->
                    val error = ErrorMessageProvider.getApiMessage(
                        ctx,
                        value
                    ) ?: fragment.getString(R.string.sensor_measurements_measurements_fail_title_generic)
                    fragment.feedbackPresenter.showSnackbar(error)
                    // The error carries no payload, because FetchStatusObserver shows its own
                    // no-measurements text.
                    fragment.viewModel.fetchStatus?.value = UiState.Error()
                }
            }
        }
    }

}
