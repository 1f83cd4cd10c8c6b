/*
 * Tracks the states of one alarm configuration update request. Loading is only logged. Success
 * logs, shows a success snackbar and navigates up out of the detail screen. Error shows a failure
 * snackbar. The configuration passed in is used only for its id in log text.
 */
package app.alarmconfig.detail

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.swms.R

internal class AlarmConfigUpdateObserver<T>(
        private val fragment: AlarmConfigDetailFragment,
        private val alarmConfiguration: AlarmConfiguration
) : Observer<T> {

    override fun onChanged(updateResult: T) {
        // T is unbounded, so the states are matched by runtime type, and a value of any other type
        // has no effect.
        when (updateResult) {
            is UiState.Loading -> {
                fragment.log.debug {
                    "Sending update request for alarm configuration ${alarmConfiguration.id}"
                }
            }
            is UiState.Success<*> -> {
                fragment.log.debug {
                    "Successfully updated alarm configuration ${alarmConfiguration.id}"
                }
                fragment.feedbackService.showSnackbarResource(
                        R.string.dialog_alarm_configuration_update_success
                )
                // The snackbar is requested before navigating up, so the success message is queued
                // while the fragment is still attached.
                fragment.navigator.navigateUp()
            }
            is UiState.Error -> {
                fragment.log.error { "Error while sending update request for  alarm configuration ${alarmConfiguration.id}; message: ${updateResult.message}" }
                // With no context (fragment detached), the method returns without feedback;
                // otherwise the API message wins and the generic update-failure string is the
                // fallback.
                val errorMessage = fragment.context?.let {
                    ErrorMessageProvider.getApiMessage(it, updateResult)
                            ?: fragment.getString(R.string.dialog_alarm_configuration_update_fail)
                } ?: return
                fragment.feedbackService.showSnackbar(errorMessage)
            }
        }
    }

}
