/*
 * Reacts to each state of an unpair request: loading only logs, success shows a success snackbar
 * and navigates up, and error shows an API message or a fallback text.
 */
package app.sensor.settings

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.shared.util.logDebug
import de.dalsavel.swms.R

internal class SensorUnpairObserver(
	private val fragment: SensorSettingsFragment,
	private val sensorId: Long
) : Observer<UiState<*>?> {
	/**
	 * A null state matches no branch and is ignored.
	 */
	override fun onChanged(unpairResult: UiState<*>?) {
		if (unpairResult is UiState.Loading) {
			logDebug(fragment.logTag, "Sending request to unpair sensor with id: $sensorId")
		} else if (unpairResult is UiState.Success) {
			logDebug(fragment.logTag, "Sensor was unpaired sucessfully")
			fragment.feedbackPresenter.showSnackbarResource(R.string.feedback_sensor_settings_sensor_unpair_success)
			// Leaves the screen once the sensor is unpaired.
			fragment.navigator.navigateUp()
		} else if (unpairResult is UiState.Error) {
			logDebug(fragment.logTag, "Error while unpairing sensor $sensorId; message: ${unpairResult.message}")
			// Resolving the message needs a context, so when the fragment is detached no snackbar
			// is shown.
			val context = fragment.context ?: return
			// Falls back to the generic unpair-failure string when the provider yields no API
			// message.
			val apiError = ErrorMessageProvider.getApiMessage(context, unpairResult)
				?: fragment.getString(R.string.feedback_sensor_settings_sensor_unpair_unsuccess)
			fragment.feedbackPresenter.showSnackbar(apiError)
		}
	}
}
