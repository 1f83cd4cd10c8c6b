/*
 * Blocks outgoing calls while the device has no connected network, failing them before they reach
 * the server.
 */
package app.interceptor

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(
    private val context: Context
) : Interceptor {

    private val logTag = "city.api.network.interceptor"

    /**
     * Throws NoInternetException when there is no active network or it is not connected. Because
     * it is an IOException, OkHttp reports it as the call's failure.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also { connectivity ->
            connectivity.activeNetworkInfo?.let { activeNetwork ->
                return if (activeNetwork.isConnected) {
                    chain.proceed(chain.request().newBuilder().build())
                } else {
                    throw NoInternetException()
                }
            }
            throw NoInternetException()
        }
    }
}
