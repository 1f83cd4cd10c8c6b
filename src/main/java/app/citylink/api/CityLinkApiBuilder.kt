/*
 * Assembles the CityLinkApi implementation by pairing an OkHttpClient with the injected JSON
 * converter and the NetworkResult call adapter factory. The client carries fixed timeouts, a
 * connectivity interceptor, a header interceptor and a token authenticator.
 */
package app.citylink.api

import app.auth.TokenAuthenticator
import app.interceptor.ConnectivityInterceptor
import app.interceptor.HeaderInterceptor
import app.retrofit.NetworkCallAdapterFactory
import app.json.JsonParsingService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
### Builder for the [CityLinkApi] interface that is based on Retrofit.
 */
class CityLinkApiBuilder(
    _host: String,
    _jsonParsingService: JsonParsingService,
    _cityLinkInterceptor: HeaderInterceptor,
    _tokenAuthenticator: TokenAuthenticator,
    _networkConnectivityInterceptor: ConnectivityInterceptor,
) {
    private val baseUrl: String = _host
    private val jsonParsingService: JsonParsingService = _jsonParsingService
    private val cityLinkInterceptor: HeaderInterceptor = _cityLinkInterceptor
    private val tokenAuthenticator: TokenAuthenticator = _tokenAuthenticator
    private val networkConnectivityInterceptor: ConnectivityInterceptor = _networkConnectivityInterceptor

    /**
     * Each call builds a new OkHttpClient and Retrofit instance, so APIs created by separate calls
     * share no connection pool.
     */
    fun createApi(): CityLinkApi {
        // The 40 seconds applies separately to connecting, to each read and to each write, not to
        // the whole call.
        val timeout = 40L

        // setup custom OkHttp
        val httpBuilder =
            OkHttpClient
                .Builder()
                // HTTP timeout
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                // specify interceptors for post processing
                .addInterceptor(networkConnectivityInterceptor)
                .authenticator(tokenAuthenticator)
                .addInterceptor(cityLinkInterceptor)

        // Interceptors run in the order they were added, so connectivity is checked before the
        // header interceptor runs. The authenticator runs only on a 401 response, wherever it sits
        // in the chain. Retrofit rejects a base URL whose path does not end with a slash.
        return Retrofit
            .Builder()
            .client(httpBuilder.build())
            .baseUrl(baseUrl)
            // Use our JSON lib as converter
            .addConverterFactory(jsonParsingService.converterFactory())
            // Add call adapters for the response coming from endpoints
            .addCallAdapterFactory(NetworkCallAdapterFactory())
            .build()
            .create(CityLinkApi::class.java)
    }
}
