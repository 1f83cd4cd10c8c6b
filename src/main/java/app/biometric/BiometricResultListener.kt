/*
 * Receives a biometric prompt's outcome: the success result, or an error code and message.
 */
package app.biometric

import androidx.biometric.BiometricPrompt

interface BiometricResultListener {

    fun onSucceeded(result: BiometricPrompt.AuthenticationResult)

    fun onError(errorCode: Int, errorMessage: String)
}
