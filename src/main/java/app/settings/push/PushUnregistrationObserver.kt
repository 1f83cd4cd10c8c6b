/*
 * Mirrors PushRegistrationObserver for unregistering. Success clears the registered flag in the
 * token store. An error puts the switch back on without sending a new request and shows an
 * API-derived or generic unregister-failure snackbar.
 */
package app.settings.push

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.settings.SettingsFragment
import de.dalsavel.swms.R

internal class PushUnregistrationObserver<T>(private val settingsFragment: SettingsFragment) : Observer<T> {
    override fun onChanged(pushUnregisterResult: T) {
        when (pushUnregisterResult) {
            is UiState.Loading -> {
                settingsFragment.log.debug { "Sending push unregistration request" }
            }
            is UiState.Success<*> -> {
                settingsFragment.log.info { "Successfully unregistered for push" }
                // Only success clears the flag, so after a failed request the store still reports
                // push as registered.
                settingsFragment.pushTokenStore.setRegistered(false)
            }
            is UiState.Error -> {
                settingsFragment.log.error {
                    "Error while sending push unregistration request, setting switch back to true; message: ${pushUnregisterResult.message}"
                }
                val switch = settingsFragment._binding.switchPushNotifications
                // On failure the switch returns to on, because push is still registered.
                // The listener is off while the switch is set back, so no opposite request goes out.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = true
                // A new PushSwitchListener with the same fragment is attached, so later toggles
                // send requests again.
                switch.setOnCheckedChangeListener(PushSwitchListener(settingsFragment))
                // With no context, errorMessage is null and the snackbar is skipped, though the
                // switch has already been set back to on.
                val errorMessage = settingsFragment.context?.let {
                    ErrorMessageProvider.getApiMessage(it, pushUnregisterResult)
                        ?: settingsFragment.getString(R.string.feedback_push_unregister_fail)
                }
                errorMessage?.let {
                    settingsFragment.feedbackService.showSnackbar(it)
                }
            }
        }
    }
}
