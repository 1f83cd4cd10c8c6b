/*
 * Saves and reads one on/off flag in a private SharedPreferences file, under the same file name
 * and key in both methods.
 */
package app.biometric

import android.content.Context

class BiometricPreferences(
    private val context: Context,
) {
    private val prefsName = "biometric_authentication_store"
    private val enabledKey = "is_biometric_authentication_enabled"

    /**
     * apply() writes to disk in the background, but isBiometricEnabled sees the new value right
     * away.
     */
    fun setBiometricPrefSwitchEnabled(enabled: Boolean) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(enabledKey, enabled)
            .apply()
    }

    /**
     * Returns false if the flag was never written.
     */
    fun isBiometricEnabled(): Boolean =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(enabledKey, false)
}
