/*
 * On click, clears the biometric-login preference before asking the authentication service to log
 * out, so biometric login is off once the user has logged out.
 */
package app.settings.push

import android.view.View
import de.dalsavel.components.settings.SettingsFragment

internal class LogoutClickListener(private val settingsFragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        settingsFragment.log.debug { "clicked user logout" }
        settingsFragment.preferences.setBiometricPrefSwitchEnabled(false)
        // End the session and notify the registered logout callback
        settingsFragment.pushSettingsViewModel.authRepository.authenticationService.logout()
    }
}
