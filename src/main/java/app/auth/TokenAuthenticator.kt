/*
 * Answers OkHttp 401 challenges by trading the stored refresh token for a new access token and
 * retrying the request with it. When no new token is obtained, it signs the session out, unless
 * the failing URL contains "login".
 */
package app.auth

import app.citylink.api.CityLinkApiBuilder
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent

class TokenAuthenticator(
    private val _authenticationService: AuthSession
) : Authenticator, KoinComponent {

    private val logTag = "city.api.authenticator"

    /**
     * OkHttp calls this after a 401. Returning a request retries with it, and returning null hands
     * the 401 to the caller. The refresh runs synchronously on the calling thread, so an
     * IOException from execute() propagates out of this method.
     */
    override fun authenticate(route: Route?, response: Response): Request? {

        var success = false

        // A 401 on the refresh call itself ends here; the refresh below then counts as failed.
        if (response.request().url().encodedPath().endsWith("tokens/refresh")) return null

        // With no stored refresh token the call is skipped, success stays false, and the logout
        // branch below runs.
        _authenticationService.tokenService.getRefreshToken()?.let { token ->
            getKoin().get<CityLinkApiBuilder>().createApi().refreshToken(token).execute().also { tokenResponse ->
                if (tokenResponse.isSuccessful) {
                    tokenResponse.body()?.accessToken?.let { newToken ->
                        if (newToken.isNotEmpty()) {
                            _authenticationService.tokenService.saveAccessToken(newToken)
                            success = true
                        }
                    }
                }
            }
        }

        // first check if true, if false and request url does not contain login -> log out user
        return if (success) {
            // The retry rereads the token from tokenService instead of using newToken. If that
            // read gives null, null is returned without logging out.
            response.request().newBuilder()
                .header("Authorization", _authenticationService.tokenService.getAccessToken() ?: return null)
                .build()
        } else {
            // Example: when the refresh fails and the URL contains "login", the method returns
            // null and the session stays signed in. Any other URL triggers logout.
            if (!response.request().url().toString().contains("login")) {
                _authenticationService.logout()
            }
            null
        }
    }
}
