/*
 * Adds locale, platform and protocol headers to each request, plus Authorization when an access
 * token is stored.
 */
package app.interceptor

import app.auth.AuthSession
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class HeaderInterceptor(
    private val _authenticationService: AuthSession
) : Interceptor {

    /**
     * Headers are appended with add, so any already present are kept. The token is read anew per
     * request, so one saved by TokenAuthenticator applies to later calls.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val builder = request.headers().newBuilder()

        // Only the language code, e.g. "de" for a German locale.
        builder.add("X-Device-Locale", Locale.getDefault().language)
        builder.add("X-Device-Platform", "android")
        builder.add("Sec-WebSocket-Protocol", "v1.1")

        _authenticationService.tokenService.getAccessToken()?.let { token ->
            builder.add("Authorization", token)
        }

        val headers = builder.build()

        return chain.proceed(chain.request().newBuilder().headers(headers).build())
    }
}
