/*
 * Turns the result of a create request into user feedback on the fragment: success shows a
 * confirmation snackbar and then navigates up, and an error shows a snackbar with the API message
 * or a generic failure text.
 */
package app.alarmconfig.pager

import androidx.lifecycle.Observer

import app.result.UiState

import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.settings.sensorstateconfiguration.createnewconfig.CreateNewConfigSensorStateFragment
import de.dalsavel.swms.R

/**
 * nothing happens on Loading
 */
class CreateResultObserver (private val fragment: CreateNewConfigSensorStateFragment) : Observer<UiState<Unit>> {

	override fun onChanged(uiState: UiState<Unit>)
    {
        when (uiState) {
            is UiState.Loading -> Unit
            is UiState.Success -> {
                fragment.feedbackPresenter.showSnackbarResource(R.string.dialog_alarm_configuration_update_success)
                fragment.navigator.navigateUp()
            }
            is UiState.Error -> {
                // A detached fragment has no context, so in that case the error is dropped without
                // any feedback.
                val context = fragment.context
                if (context != null) {
                    var message = ErrorMessageProvider.getApiMessage(context, uiState)
                    // Falls back to the generic failure string when no API message can be derived
                    // from the error.
                    if (message == null) {
                        message = fragment.getString(R.string.dialog_alarm_configuration_update_fail)
                    }
                    fragment.feedbackPresenter.showSnackbar(message)
                }
            }
        }
    }
}
