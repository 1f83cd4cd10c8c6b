/*
 * Adapts BiometricPrompt's callback to BiometricResultListener, forwarding errors and successes
 * while only logging a rejected attempt.
 */
package app.biometric

import android.util.Log
import androidx.biometric.BiometricPrompt

class BiometricCallback(private val listener: BiometricResultListener) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
        listener.onError(errorCode, errString.toString())

    /**
     * This is not passed to the listener, so the listener gets no call when an attempt is
     * rejected.
     */
    override fun onAuthenticationFailed() {
        Log.w(this::class.java.simpleName, "Authentication failed for an unknown reason")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = listener.onSucceeded(result)
}
