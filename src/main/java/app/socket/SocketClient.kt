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
        val serviceBuilder = Scarlet.Builder()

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


        // The host comes from the host_socket string resource.
        val socketHost =
            context.getString(R.string.host_socket)

        val protocol = okHttpClient.newWebSocketFactory(socketHost)

        // WebSocket factory
        serviceBuilder.webSocketFactory(protocol)

        // Stream adapter and message adapter factories (the built-in ones come after them)
        serviceBuilder.addStreamAdapterFactory(FlowStreamAdapter.FlowConverterFactory)
        serviceBuilder.addMessageAdapterFactory(MoshiMessageAdapter.Factory(_moshi))

        // Lifecycle: application lifecycle combined with connectivity, then with socketState
        lifecycle = LifecycleRegistry().also { foreground.subscribe(it) }
        serviceBuilder.lifecycle(lifecycle)

        // BackoffStrategy
        val backoffStrategy = ExponentialWithJitterBackoffStrategy(500, 1000)
        serviceBuilder.backoffStrategy(backoffStrategy)

        // A failure here throws IllegalArgumentException. Because this method runs during
        // construction, that also aborts building the SocketClient.
        require(SocketStreams::class.java.isInterface) { "Service declarations must be interfaces." }
        require(SocketStreams::class.java.interfaces.isEmpty()) { "Service interfaces must not extend other interfaces." }

        // Build the socket service from the builder's settings
        return serviceBuilder.build().create()
    }
}
