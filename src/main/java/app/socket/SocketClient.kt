package app.socket

import android.app.Application
import android.content.Context
import app.auth.TokenAuthenticator
import app.interceptor.HeaderInterceptor
import de.dalsavel.swms.R
import okhttp3.OkHttpClient
import z.e.a.g0
import z.f.e.o.f_2
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

class SocketClient(
    private val _cityLinkInterceptor: HeaderInterceptor,
    private val _tokenAuthenticator: TokenAuthenticator,
    private val _application: Application,
    private val _moshi: g0,
    private val context: Context
) {
    private val socketState = f_2()

    /**
     * Built during construction, so creating a SocketClient already starts a connection.
     */
    var socketStreams: SocketStreams = createSocketService()

    /**
     * Each call builds a new OkHttpClient, connection and proxy, and starts that connection.
     */
    fun createSocketService(): SocketStreams {
        val serviceBuilder = z.f.e.f_2.a()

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
        val socketHost = z.f.e.t.a.f.b(
            context.getString(R.string.host_socket)
        )
        val protocol = z.f.e.t.a.a(okHttpClient, socketHost)

        // WebSocket factory
        serviceBuilder.a_5 = z.f.e.t.a.b.b_2(protocol)

        // Stream adapter and message adapter factories
        serviceBuilder.e.add(FlowStreamAdapter.FlowConverterFactory)
        serviceBuilder.d.add(z.f.e.p.b.a.b(_moshi))

        // Lifecycle: application lifecycle combined with connectivity, then with socketState
        val applicationLifecycle = z.f.e.o.j.a(_application, f_2(1000))
        val connectivityLifecycle = applicationLifecycle.g.i_3.a(z.f.e.o.j.b(_application))
        serviceBuilder.b = (connectivityLifecycle as z.f.e.o.b).a(socketState)

        // BackoffStrategy
        val backoffStrategy = z.f.e.q.c(500, 1000)
        serviceBuilder.c = backoffStrategy

        // Build the socket service from the builder's settings
        val platform = serviceBuilder.f
        val lifecycle = serviceBuilder.b
        // Throws IllegalStateException if no WebSocket factory is set. It is assigned above, so
        // this must stay after that assignment.
        val webSocketFactory = checkNotNull(serviceBuilder.a_5)
        val scheduler = z.f.e.f_2.a.k
        val connectionFactory = z.f.e.n.b.a.a_2(lifecycle, webSocketFactory, backoffStrategy, scheduler)

        val messageAdapterFactories = serviceBuilder.d
        // Appended after the Moshi factory added above, so it comes last in the list.
        messageAdapterFactories.add(z.f.e.p.a.a())
        val messageAdapters = z.f.e.n.c.b(messageAdapterFactories.toList())

        val streamAdapterFactories = serviceBuilder.e
        // Appended after FlowConverterFactory, so it comes last in the list.
        streamAdapterFactories.add(z.f.e.r.a.a())
        val streamAdapters = z.f.e.n.c.h(streamAdapterFactories.toList())

        val eventMapperFactory = z.f.e.n.c.a.b(messageAdapters)
        val messageMethodFactory = z.f.e.n.c.c.d.a(messageAdapters)
        val streamMethodFactory = z.f.e.n.c.c.c_2.a(scheduler, eventMapperFactory, streamAdapters)
        val methodFactory = z.f.e.n.c.g.a(serviceBuilder.f, messageMethodFactory, streamMethodFactory)
        val serviceFactory = z.f.e.n.a.a_2(connectionFactory, methodFactory)
        val scarlet = z.f.e.f_2(platform, serviceFactory)

        // A failure here throws IllegalArgumentException. Because this method runs during
        // construction, that also aborts building the SocketClient.
        require(SocketStreams::class.java.isInterface) { "Service declarations must be interfaces." }
        require(SocketStreams::class.java.interfaces.isEmpty()) { "Service interfaces must not extend other interfaces." }

        val connectionSettings = serviceFactory.a
        val connectionState = z.f.e.n.b.a.b(
            connectionSettings.a_5.value as z.f.e.c,
            connectionSettings.c,
            connectionSettings.d,
            connectionSettings.e
        )
        val connection = z.f.e.n.b.a(connectionState)

        val serviceMethodFactory = serviceFactory.b
        val serviceMethods = SocketStreams::class.java.declaredMethods.filter { !serviceMethodFactory.a.b(it) }
        val serviceMethodImpls = serviceMethods.map { method ->
            val annotationFactories = method.annotations.mapNotNull { annotation ->
                when (annotation) {
                    is z.f.e.u.b -> serviceMethodFactory.b
                    is z.f.e.u.a -> serviceMethodFactory.c
                    else -> null
                }
            }
            // Zero or several recognised annotations abort service creation. A method carrying
            // only other annotations also fails here.
            require(annotationFactories.size == 1) {
                "A method must have one and only one service method annotation: $method"
            }
            (annotationFactories.first() as z.f.e.n.c.c.b).a(connection, method)
        }
        // Each interface method is mapped to its implementation, and the proxy dispatches calls
        // through this map.
        val methodExecutor = z.f.e.n.a(connection, z.f.e.n.c.g(serviceMethods.zip(serviceMethodImpls).toMap()))

        // Start the connection before handing out the service proxy
        val startedState = connection.a_5
        startedState.d_3.f(startedState.a_5)

        // The proxy implements only SocketStreams, and every call goes through methodExecutor.
        return SocketStreams::class.java.cast(
            Proxy.newProxyInstance(
                SocketStreams::class.java.classLoader,
                arrayOf(SocketStreams::class.java),
                z.f.e.g(scarlet, SocketStreams::class.java, methodExecutor)
            )
        )
    }
}
