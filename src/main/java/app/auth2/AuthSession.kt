package app.auth2

import app.auth.storage.AuthTokenService
import x.r.c0_2

class AuthSession(private val tokenService: AuthTokenService) {
    val loggedOut = c0_2<Boolean>()
    fun logout() {
        // Tokens are cleared before the callback runs, so it already sees no stored tokens.
        tokenService.clearTokens()
        loggedOut.m(false)
        onLogout?.invoke()
    }
    var onLogout: (() -> Unit)? = null
}
