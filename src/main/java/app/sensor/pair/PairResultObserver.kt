/*
 * Reacts to each state of a sensor pair request. A loading state is logged. A success is logged
 * and leaves the pairing screen. An error is logged and shown to the user as a snackbar. The
 * observed value must be a UiState, or the cast throws.
 */
package app.sensor.pair

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.sensors.pair.SensorPairFragment
import de.dalsavel.swms.R
import timber.log.Timber

class PairResultObserver<T>(
    private val fragment: SensorPairFragment,
    private val displayName: String,
    private val eui: String
) : Observer<T> {

    override fun onChanged(observedValue: T) {
        when (val uiState = observedValue as UiState<*>) {
            is UiState.Loading -> {
                Timber.tag(fragment.logTag).d(
                    "pair sensor with " +
                            "sensorGroupNodeId: ${fragment.args.sensoGroupId}, " +
                            "displayName: $displayName, " +
                            "eui = $eui"
                )
            }
            is UiState.Success -> {
                Timber.tag(fragment.logTag).d(
                    "sensor with " +
                            "sensorGroupNodeId: ${fragment.args.sensoGroupId}, " +
                            "displayName: $displayName, " +
                            "eui = $eui " +
                            "has been paired successfully"
                )
                // navigateUp returns to the previous screen once the sensor is paired.
                fragment.navigator.value.navigateUp()
            }
            is UiState.Error -> {
                // Prefers the API-specific message from ErrorMessageProvider and falls back to the
                // generic pairing error string. Without a context, the method returns here, so the
                // error is neither logged nor shown.
                val localizedMessage = fragment.context?.let { context ->
                    ErrorMessageProvider.getApiMessage(context, uiState)
                        ?: fragment.getString(R.string.sensor_pair_error_generic)
                } ?: return
                Timber.tag(fragment.logTag).d(
                    "error while pairing sensor with " +
                            "sensorGroupNodeId: ${fragment.args.sensoGroupId}, " +
                            "displayName: $displayName, " +
                            "eui = $eui; " +
                            "message: ${uiState.message}"
                )
                fragment.feedbackPresenter.value.showSnackbar(localizedMessage)
            }
        }
    }
}
