package app.settings.push

import android.widget.CompoundButton
import de.dalsavel.components.settings.SettingsFragment
import de.dalsavel.shared.model.push.PushRegistrationRequestBody

/**
 * Each switch change sends a new request and attaches a fresh observer bound to the view
 * lifecycle, so observers go away with the view.
 */
internal class PushSwitchListener(
    private val settingsFragment: SettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(switch: CompoundButton, enabled: Boolean) {
        settingsFragment.log.debug { "Switched push notifications enabled: $enabled" }
        if (enabled) {
            // A token is only requested when none is cached.
            if (settingsFragment.sharedViewModel.fcmToken == null) {
                settingsFragment.sharedViewModel.requestFcmToken()
            }

            // If the token is still null at this point, fireBaseToken is sent as an empty string.
            val requestBody =
                PushRegistrationRequestBody(fireBaseToken = settingsFragment.sharedViewModel.fcmToken ?: "")
            settingsFragment.pushSettingsViewModel.authRepository.registerPush(requestBody)
                .observe(settingsFragment.viewLifecycleOwner, PushRegistrationObserver(settingsFragment))
        } else {
            settingsFragment.pushSettingsViewModel.authRepository.unregisterPush()
                .observe(settingsFragment.viewLifecycleOwner, PushUnregistrationObserver(settingsFragment))
        }
    }
}
