package app.socket

import android.app.Application
import android.content.Context
import app.auth.TokenAuthenticator
import app.interceptor.HeaderInterceptor
import de.dalsavel.swms.R
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import java.util.concurrent.TimeUnit

class SocketClient(
    private val _cityLinkInterceptor: HeaderInterceptor,
    private val _tokenAuthenticator: TokenAuthenticator,
    private val _application: Application,
    private val _moshi: Moshi,
    private val context: Context
) {
    /** Started while signed in, stopped on sign-out. */
    val socketState = LifecycleRegistry()

    /** socketState while the application is in the foreground and online; all services follow it. */
    private val foreground = AndroidLifecycle.ofApplicationForeground(_application).combineWith(socketState)

    /**
     * The current service's own lifecycle, following [foreground]. Destroyed ends that service for
     * good (the server said "tokenExpired"); the next service gets a new one.
     */
    lateinit var lifecycle: LifecycleRegistry

    /**
     * Built during construction, so creating a SocketClient already starts a connection.
     */
    var socketStreams: SocketStreams = createSocketService()

    /**
     * Each call builds a new OkHttpClient and Scarlet service, whose connection follows the
     * lifecycle below.
     */
    fun createSocketService(): SocketStreams {
        // The header interceptor adds the stored access token to the handshake request, and the
        // authenticator handles an authentication failure on it.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .authenticator(_tokenAuthenticator)
            .addInterceptor(_cityLinkInterceptor)
            .build()

        lifecycle = LifecycleRegistry().also { foreground.subscribe(it) }

        // The built-in message and stream adapters come after the Moshi and Flow factories added
        // here. The socket connects while the application is in the foreground and online and
        // socketState is started.
        return Scarlet.Builder()
            // The host comes from the host_socket string resource.
            .webSocketFactory(okHttpClient.newWebSocketFactory(context.getString(R.string.host_socket)))
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory(_moshi))
            .addStreamAdapterFactory(FlowStreamAdapter.FlowConverterFactory)
            .lifecycle(lifecycle)
            .backoffStrategy(ExponentialWithJitterBackoffStrategy(500, 1000))
            .build()
            .create()
    }
}
