/*
 * Reacts to each state of a sensor rename request: loading only logs, success writes the returned
 * sensor into the view model's sensor live data and shows a success snackbar, and error shows an
 * API message or a fallback text.
 */
package app.sensor.settings

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.util.logDebug
import de.dalsavel.swms.R

internal class SensorRenameObserver(
	private val fragment: SensorSettingsFragment,
	private val sensorId: Long
) : Observer<UiState<Sensor>?> {
	/**
	 * A null state matches no branch and is ignored.
	 */
	override fun onChanged(sensorResult: UiState<Sensor>?) {
		if (sensorResult is UiState.Loading) {
			logDebug(fragment.logTag, "Sending request to update name of sensor $sensorId")
		} else if (sensorResult is UiState.Success) {
			// The returned sensor is written into the shared live data so its observers see the
			// new name.
			logDebug(fragment.logTag, "Sensor was renamed successfully")
			fragment.viewModel.sensorLiveData.value = sensorResult.data
			fragment.feedbackPresenter.showSnackbarResource(R.string.feedback_sensor_settings_sensor_update_success)
		} else if (sensorResult is UiState.Error) {
			logDebug(fragment.logTag, "Error while updating name for sensor $sensorId; message: ${sensorResult.message}")
			// Resolving the message needs a context, so when the fragment is detached no snackbar
			// is shown.
			val context = fragment.context ?: return
			// Falls back to the generic update-failure string when the provider yields no API
			// message.
			val apiError = ErrorMessageProvider.getApiMessage(context, sensorResult)
				?: fragment.getString(R.string.feedback_sensor_settings_sensor_update_fail)
			fragment.feedbackPresenter.showSnackbar(apiError)
		}
	}
}
