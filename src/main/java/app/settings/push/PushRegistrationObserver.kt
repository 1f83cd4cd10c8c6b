/*
 * Follows a push registration request started by PushSwitchListener. Success marks the token store
 * as registered. An error turns the push switch back off and shows an API-derived or generic
 * registration-failure snackbar.
 */
package app.settings.push

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.settings.SettingsFragment
import de.dalsavel.swms.R

internal class PushRegistrationObserver<T>(private val settingsFragment: SettingsFragment) : Observer<T> {
    override fun onChanged(pushRegisterResult: T) {
        when (pushRegisterResult) {
            is UiState.Loading -> {
                settingsFragment.log.debug { "Sending push registration request" }
            }
            is UiState.Success<*> -> {
                settingsFragment.log.info { "Successfully registered for push" }
                // Only success changes the registered flag; a failed request leaves it as it was.
                settingsFragment.pushTokenStore.setRegistered(true)
            }
            is UiState.Error -> {
                settingsFragment.log.error {
                    "Error while sending push registration request, setting switch back to false; message: ${pushRegisterResult.message}"
                }
                val switch = settingsFragment._binding.switchPushNotifications
                // On failure the switch goes back to off, matching the unregistered state.
                // The listener is off while the switch is set back, so no opposite request goes out.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = false
                // A fresh PushSwitchListener replaces the one removed. It holds only the fragment,
                // so it behaves the same as the one removed.
                switch.setOnCheckedChangeListener(PushSwitchListener(settingsFragment))
                // When the fragment is detached, errorMessage stays null and no snackbar appears,
                // but the switch has already been reset.
                val errorMessage = settingsFragment.context?.let {
                    ErrorMessageProvider.getApiMessage(it, pushRegisterResult)
                        ?: settingsFragment.getString(R.string.feedback_push_register_fail)
                }
                errorMessage?.let {
                    settingsFragment.feedbackService.showSnackbar(it)
                }
            }
        }
    }
}
