/*
 * Passes biometric prompt results to the main activity: success starts observing its view models,
 * and any error calls openAuthActivity, whatever the error code.
 */
package app.main

import androidx.biometric.BiometricPrompt

import app.biometric.BiometricResultListener

import de.dalsavel.core.MainActivity

class BiometricCallback(val activity: MainActivity) : BiometricResultListener {

    override fun onSucceeded(result: BiometricPrompt.AuthenticationResult) {
        activity.observeViewModels()
    }

    override fun onError(errorCode: Int, errString: String) {
        activity.openAuthActivity()
    }

}
