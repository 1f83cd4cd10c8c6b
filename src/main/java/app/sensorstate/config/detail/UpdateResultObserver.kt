/*
 * Maps update request states for one configuration onto the save button and screen: loading puts
 * the button in its loading state. Success ends that state, shows a success snackbar and navigates
 * up, while an error keeps the user on the screen with a snackbar. Log lines carry the
 * configuration id to tell requests apart.
 */
package app.sensorstate.config.detail

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.shared.util.logDebug
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import de.dalsavel.swms.R

class UpdateResultObserver<T>(
    private val fragment: SensorStateConfigDetailFragment,
    private val configuration: SensorStateIndicatorConfiguration
) : Observer<T> {

    override fun onChanged(uiState: T) {
        when (uiState) {
            is UiState.Loading -> {
                logDebug(fragment.logTag, "Sending update request for sensor state configuration ${configuration.id}")
                fragment._binding.sensorStateConfigButtonSaveChanges.loading = true
            }

            is UiState.Success<*> -> {
                logDebug(
                    fragment.logTag,
                    "Successfully updated sensor state configuration ${configuration.id}, jump back to configuration list"
                )
                fragment._binding.sensorStateConfigButtonSaveChanges.loading = false
                fragment.dialogService.showSnackbarResource(R.string.dialog_alarm_configuration_update_success)
                fragment.listNavigator.navigateUp()
            }

            is UiState.Error -> {
                logDebug(
                    fragment.logTag,
                    "Error while sending update request for sensor state configuration ${configuration.id}; message: ${uiState.message}"
                )
                // The snackbar and the loading reset both need the fragment's context. The API's
                // own message is preferred, and a null from getApiMessage falls back to the
                // generic update-fail string.
                fragment.context?.let {
                    fragment.dialogService.showSnackbar(
                        ErrorMessageProvider.getApiMessage(it, uiState)
                            ?: fragment.getString(R.string.dialog_alarm_configuration_update_fail)
                    )
                    fragment._binding.sensorStateConfigButtonSaveChanges.loading = false
                }
            }
        }
    }
}
