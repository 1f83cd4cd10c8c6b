/*
 * Handles the biometric-login switch in settings. Switching it off is stored directly. Switching
 * it on first checks whether the device can authenticate, with BiometricManager on Android Q and
 * later or FingerprintManagerCompat below Q. If it cannot, the preference and the switch are
 * forced back off and a dialog offers to open the security settings. Otherwise the enabled state
 * is stored.
 */
package app.settings.push

import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings
import android.widget.CompoundButton
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import de.dalsavel.components.settings.SettingsFragment
import de.dalsavel.swms.R

internal class BiometricSwitchListener(
    private val settingsFragment: SettingsFragment,
    private val context: Context
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(switch: CompoundButton, enabled: Boolean) {
        if (enabled) {
            // Exactly one of the two managers is set, chosen by API level, and the !! uses below
            // rely on repeating that same check.
            val manager: BiometricManager?
            val compatManager: FingerprintManagerCompat?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                manager = context.getSystemService(BiometricManager::class.java)
                compatManager = null
            } else {
                compatManager = FingerprintManagerCompat.from(context)
                manager = null
            }

            // Below Q the fingerprint hardware and enrollment are checked instead
            val canAuthenticate =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) manager!!.canAuthenticate()
                else if (!compatManager!!.isHardwareDetected) BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                else if (!compatManager.hasEnrolledFingerprints()) BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                else BiometricManager.BIOMETRIC_SUCCESS
            // Example: below Q, with fingerprint hardware but no enrolled fingerprint, the result
            // is BIOMETRIC_ERROR_NONE_ENROLLED, so this is false and the switch is reset.
            val authenticationIsPossible = canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
            if (!authenticationIsPossible) {
                /* If the user approaches to change this
                * setting but the biometrics is not set up on the device,
                * the switch should immediately display as off, as it is not possible to activate biometric authentication
                * without setting it up for the device
                */
                settingsFragment.log.debug { "Biometric authentication is not yet activated on the device" }
                settingsFragment.preferences.setBiometricPrefSwitchEnabled(false)
                // If this listener is registered on that switch, setting false re-enters
                // onCheckedChanged with false, which only logs and stores false again.
                settingsFragment._binding.switchBiometricAuth.isChecked = false

                settingsFragment.feedbackService.showFeedbackDialog(
                    context = context,
                    message = settingsFragment.getString(R.string.dialog_activate_biometric_authentication_in_settings),
                    title = settingsFragment.getString(R.string.settings_biometric_auth),
                    positiveText = settingsFragment.getString(R.string.dialog_activate_biometric_authentication_in_settings_button_to_settings),
                    negativeText = settingsFragment.getString(R.string.dialog_sensor_update__button_cancel),
                    positiveAction = { settingsFragment.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS)) },
                    negativeAction = {}
                )
                // Returning skips the final store, so true is never written while authentication
                // is unavailable.
                return
            }
        }
        settingsFragment.log.debug { "Switched biometric authentication enabled: $enabled" }
        // Reached for every switch-off and for each switch-on that passed the check.
        settingsFragment.preferences.setBiometricPrefSwitchEnabled(enabled)
    }
}
