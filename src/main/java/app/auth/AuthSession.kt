/*
 * Logging out clears the stored tokens, posts false to loggedIn from any thread, then runs the
 * optional onLogout callback.
 */
package app.auth

import app.auth.storage.AuthTokenService
import androidx.lifecycle.MutableLiveData

class AuthSession(val tokenService: AuthTokenService) {
    val loggedIn = MutableLiveData<Boolean>()
    fun logout() {
        tokenService.clearTokens()
        loggedIn.postValue(false)
        onLogout?.invoke()
    }
    var onLogout: (() -> Unit)? = null
}
