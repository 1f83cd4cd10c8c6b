/*
 * Turns the push switch into server calls. Switching on registers the device's push token and
 * switching off unregisters it. Each request's state stream is observed by the matching observer
 * for the lifetime of the fragment's view.
 */
package app.settings.push

import android.widget.CompoundButton
import androidx.lifecycle.asLiveData
import app.repository.registerPush
import de.dalsavel.components.settings.SettingsFragment
import de.dalsavel.shared.model.push.PushRegistrationRequestBody

internal class PushSwitchListener(
    private val settingsFragment: SettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(switch: CompoundButton, enabled: Boolean) {
        settingsFragment.log.debug { "Switched push notifications enabled: $enabled" }
        if (enabled) {
            // A token is requested only when none is stored. It is read again right after, so the
            // request carries it only if it is stored by then.
            if (settingsFragment.pushTokenStore.getPushToken() == null) {
                settingsFragment.pushTokenStore.requestPushToken()
            }

            // If the token is still null at this point, it is sent as an empty string.
            val requestBody =
                PushRegistrationRequestBody(token = settingsFragment.pushTokenStore.getPushToken() ?: "")
            // asLiveData turns the repository's flow into LiveData. Every toggle starts a new
            // request and adds a new observer.
            settingsFragment.pushSettingsViewModel.authRepository.registerPush(requestBody).asLiveData()
                .observe(settingsFragment.viewLifecycleOwner, PushRegistrationObserver(settingsFragment))
        } else {
            settingsFragment.pushSettingsViewModel.authRepository.unregisterPush().asLiveData()
                .observe(settingsFragment.viewLifecycleOwner, PushUnregistrationObserver(settingsFragment))
        }
    }
}
