// Stand-in for the app's backend server (which can't be had here): the REST endpoints that
// app/citylink/api/CityLinkApi.kt calls and the websocket app/socket reads, carried by OkHttp's
// mockwebserver, working on the in-memory BackendState.
//
// Tests:      val server = BackendServer.start()   // any free port; start(8089) for a fixed one
//             server.url, server.socketUrl, server.state.sensors ..., server.expireTokens(), server.stop()
// Standalone: mvn -q test-compile exec:java   (the pom names the main class and the test class path)
//             (-Dbackend.port=8089, -Dbackend.tokenSeconds=300, -Dbackend.refreshTokenSeconds=86400)
package backend

import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

class BackendServer private constructor(val state: BackendState) {

    /** Lifetime of new access tokens; refresh tokens live [refreshTokenSeconds]. */
    var accessTokenSeconds = System.getProperty("backend.tokenSeconds", "300").toLong()
    var refreshTokenSeconds = System.getProperty("backend.refreshTokenSeconds", "86400").toLong()

    private val server = MockWebServer()
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val secret = SecretKeySpec(ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }, "HmacSHA256")
    private val tokens = mutableMapOf<String, Token>()
    private val sockets = mutableListOf<Socket>()
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-token-clock").apply { isDaemon = true } }
    private var jti = 0

    /** http://127.0.0.1:port/ */
    lateinit var url: String
        private set
    /** ws://127.0.0.1:port/socket */
    val socketUrl get() = url.replaceFirst("http", "ws") + "socket"

    private class Token(val user: User, val refresh: Boolean, var expiresAt: Long)
    private class ApiError(val status: Int, val type: String, message: String) : Exception(message)
    private class Call(val args: List<String>, val body: Any?, val user: User?, val url: HttpUrl)
    /** A path with {} for each parameter; open = answered without an access token. */
    private class Route(val method: String, path: String, val open: Boolean = false, val handle: (Call) -> Any?) {
        val regex = Regex(path.split("{}").joinToString("([^/]+)") { Regex.escape(it) })
    }

    // ---- life cycle --------------------------------------------------------------------------

    /** Expires every access token now (and the refresh tokens too if asked); open sockets hear "tokenExpired". */
    fun expireTokens(includeRefreshTokens: Boolean = false) {
        synchronized(state) {
            val now = System.currentTimeMillis()
            tokens.values.filter { !it.refresh || includeRefreshTokens }.forEach { it.expiresAt = minOf(it.expiresAt, now - 1) }
        }
        closeExpiredSockets()
    }

    /** Access and refresh token for a seeded user, as its sign-in gives them (for tests that start signed in). */
    fun tokensFor(username: String): Pair<String, String> = synchronized(state) {
        val user = state.users.first { it.username == username }
        issue(user, refresh = false) to issue(user, refresh = true)
    }

    /** Sends the tree and the notifications to every open socket (the server does so after its own changes). */
    fun broadcast() = synchronized(state) { changed() }

    fun stop() {
        ticker.shutdownNow()
        synchronized(state) { sockets.toList() }.forEach { it.ws?.close(1001, "server stopped") }
        server.shutdown()
    }

    // ---- tokens ------------------------------------------------------------------------------

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /** A JWT whose payload decodes into the app's User (id, username, role) plus iat/exp. */
    private fun issue(user: User, refresh: Boolean): String {
        val now = System.currentTimeMillis()
        val expiresAt = now + 1000 * if (refresh) refreshTokenSeconds else accessTokenSeconds
        val payload = mapOf(
            "id" to user.id, "username" to user.username, "role" to user.role, "type" to if (refresh) "refresh" else "access",
            "iat" to now / 1000, "exp" to expiresAt / 1000, "jti" to ++jti,
        )
        val unsigned = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(json.toJson(payload).toByteArray())
        val token = unsigned + "." + b64(Mac.getInstance("HmacSHA256").apply { init(secret) }.doFinal(unsigned.toByteArray()))
        tokens[token] = Token(user, refresh, expiresAt)
        return token
    }

    /** The token's user, or the error the server answers (401 with the app's JWT error types). */
    private fun userOf(token: String?, refresh: Boolean): User {
        val kind = if (refresh) "JWT_REFRESH_TOKEN" else "JWT_TOKEN"
        if (token.isNullOrEmpty()) throw ApiError(401, "${kind}_MISSING", "No token given")
        val t = tokens[token]?.takeIf { it.refresh == refresh } ?: throw ApiError(401, "${kind}_INVALID", "Token invalid")
        if (t.expiresAt <= System.currentTimeMillis()) throw ApiError(401, "${kind}_EXPIRED", "Token expired")
        return t.user
    }

    // ---- routes (CityLinkApi) ----------------------------------------------------------------

    private val routes = listOf(
        Route("POST", "/api/v1.0/users/login", open = true) { login(it.body) },
        Route("POST", "/api/v1.0/users/tokens/refresh", open = true) { c ->
            mapOf("accessToken" to issue(userOf(c.body as? String, refresh = true), refresh = false))
        },
        Route("POST", "/api/v1.0/users/password-reset", open = true) { c ->
            state.passwordResets += user(c.body.str("username")).username
        },
        Route("POST", "/api/v1.0/pushes/register") { c ->
            val token = c.body.str("token")?.takeIf { it.isNotEmpty() } ?: throw invalid("token")
            state.pushTokens[c.user!!.username] = token
            mapOf("token" to token, "lastRegisteredAt" to BackendState.formatDate(System.currentTimeMillis()))
        },
        Route("DELETE", "/api/v1.0/pushes/register") { c -> state.pushTokens.remove(c.user!!.username); Unit },

        Route("GET", "/api/v1.1/sensors") { state.sensors.filter { it.groupId != null }.map { s -> state.json(s) } },
        Route("GET", "/api/v1.1/sensors/unpaired") { state.sensors.filter { it.groupId == null }.map { s -> state.json(s) } },
        Route("GET", "/api/v1.0/sensors/eui/{}") { c -> state.json(sensorByEui(c.args[0])) },
        Route("POST", "/api/v1.0/sensors/pair") { pair(it) },
        Route("PATCH", "/api/v1.0/sensors/{}") { update(it) },
        Route("DELETE", "/api/v1.0/sensors/{}") { unpair(it) },
        Route("GET", "/api/v1.0/sensors/type-configurations") { state.typeConfigs.map { t -> state.json(t) } },
        Route("POST", "/api/v1.0/sensors/{}/measurement-groups") { measurements(it) },

        Route("GET", "/api/v1.0/sensor-notifications") { c ->
            val sensorId = c.url.queryParameter("sensorId")?.let { it.toLongOrNull() ?: throw invalid("sensorId") }
            state.visibleNotifications().filter { sensorId == null || it.sensorId == sensorId }.map { n -> state.json(n) }
        },
        Route("POST", "/api/v1.0/sensor-notifications/{}/read") { c ->
            val id = c.id(0)
            val n = state.notifications.find { it.id.toLong() == id } ?: throw notFound("Notification $id")
            if (n.readAt == null) n.readAt = System.currentTimeMillis()
            changed()
            state.visibleNotifications().map { state.json(it) }
        },
        Route("POST", "/api/v1.0/sensor-notifications/read/all") {
            val now = System.currentTimeMillis()
            state.visibleNotifications().filter { it.readAt == null }.forEach { it.readAt = now }
            changed()
            state.visibleNotifications().map { n -> state.json(n) }
        },

        Route("GET", "/api/v1.0/sensor-notifications/configs") { state.alarmConfigurations.map { a -> state.json(a) } },
        Route("GET", "/api/v1.0/sensor-notifications/configs/icons") {
            state.icons.map { i -> mapOf("identifier" to i.identifier, "url" to state.iconUrl(i.identifier)) }
        },
        Route("GET", "/api/v1.0/sensor-notifications/configs/{}") { c -> state.json(alarm(c.id(0))) },
        Route("POST", "/api/v1.0/sensor-notifications/configs") { c -> state.json(saveAlarm(null, c)) },
        Route("PATCH", "/api/v1.0/sensor-notifications/configs/{}") { c -> state.json(saveAlarm(alarm(c.id(0)), c)) },
        Route("DELETE", "/api/v1.0/sensor-notifications/configs/{}") { c ->
            editor(c); state.alarmConfigurations.remove(alarm(c.id(0))); changed()
        },

        Route("GET", "/api/v1.1/sensor-state-indicator-configuration") { state.sensorStateConfigurations.map { s -> state.json(s) } },
        Route("GET", "/api/v1.1/sensor-state-indicator-configuration/{}") { c -> state.json(stateConfig(c.id(0))) },
        Route("POST", "/api/v1.1/sensor-state-indicator-configuration") { c -> saveStateConfig(null, c); Unit },
        Route("PATCH", "/api/v1.1/sensor-state-indicator-configuration/{}") { c -> state.json(saveStateConfig(stateConfig(c.id(0)), c)) },
        Route("DELETE", "/api/v1.1/sensor-state-indicator-configuration/{}") { c ->
            editor(c); state.sensorStateConfigurations.remove(stateConfig(c.id(0))); Unit
        },

        // served for the app's icon and document addresses
        Route("GET", "/icons/{}", open = true) { c -> icon(c.args[0].removeSuffix(".png")) },
        Route("GET", "/legal/{}", open = true) { c ->
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>${c.args[0]}</h1><p>Document \"${c.args[0]}\" of the sensor service.</p></body></html>")
        },
    )

    private fun login(body: Any?): Any {
        val user = user(body.str("username"))
        if (user.password != body.str("password")) throw ApiError(401, "PASSWORD_INCORRECT", "Password incorrect")
        return mapOf("accessToken" to issue(user, refresh = false), "refreshToken" to issue(user, refresh = true))
    }

    private fun pair(c: Call): Any {
        if (!canEdit(c.user!!)) throw ApiError(403, "SENSOR_PAIRING_NOT_ALLOWED", "Pairing not allowed for ${c.user.username}")
        val eui = c.body.str("eui") ?: throw invalid("eui")
        val sensor = sensorByEui(eui)
        if (sensor.groupId != null) throw ApiError(409, "SENSOR_ALREADY_PRESENT_IN_SYSTEM", "Sensor $eui is already paired")
        val group = state.group(c.body.num("sensorGroupNodeId")?.toInt())
            ?: throw ApiError(404, "SENSOR_GROUP_NODE_PARENT_NOT_FOUND", "Sensor group not found")
        sensor.groupId = group.id
        sensor.displayName = c.body.str("displayName")?.takeIf { it.isNotBlank() } ?: sensor.displayName
        address(c.body)?.let { sensor.address = it }
        val configIds = (c.body.field("notificationConfigIds") as? List<*>).orEmpty().map { it.toString().toDoubleOrNull()?.toInt() }
        state.alarmConfigurations.replaceAll { a -> if (a.id in configIds) a.copy(sensorIds = a.sensorIds + sensor.id) else a }
        changed()
        return state.json(sensor)
    }

    private fun update(c: Call): Any {
        editor(c)
        val sensor = pairedSensor(c)
        val name = c.body.str("displayName")
        if (name != null && name.isBlank()) throw invalid("displayName")
        val groupId = c.body.num("groupId")?.toInt()
        if (groupId != null && state.group(groupId) == null) throw ApiError(404, "SENSOR_GROUP_NODE_PARENT_NOT_FOUND", "Sensor group $groupId not found")
        name?.let { sensor.displayName = it }
        groupId?.let { sensor.groupId = it }
        address(c.body)?.let { sensor.address = it }
        changed()
        return state.json(sensor)
    }

    /** DELETE: the sensor goes back to the unpaired ones and leaves the configurations. */
    private fun unpair(c: Call): Any {
        editor(c)
        val sensor = pairedSensor(c)
        sensor.groupId = null
        state.alarmConfigurations.replaceAll { it.copy(sensorIds = it.sensorIds - sensor.id) }
        state.sensorStateConfigurations.replaceAll { it.copy(sensorIds = it.sensorIds - sensor.id) }
        changed()
        return state.json(sensor)
    }

    /** from/to as DateAdapter writes them; a missing to = now; a missing from = to - range (ms) or one day before to. */
    private fun measurements(c: Call): Any {
        val sensor = state.sensor(c.id(0)) ?: throw notFound("Sensor ${c.args[0]}")
        fun date(name: String) = c.body.str(name)?.let { BackendState.parseDate(it) ?: throw invalid(name) }
        val to = date("to") ?: System.currentTimeMillis()
        val from = date("from") ?: (to - (c.body.num("range")?.toLong() ?: 86_400_000L))
        if (from > to) throw invalid("from")
        return state.measurementGroups(sensor, from, to)
    }

    private fun alarm(id: Long) = state.alarmConfigurations.find { it.id.toLong() == id } ?: throw notFound("Alarm configuration $id")
    private fun stateConfig(id: Long) = state.sensorStateConfigurations.find { it.id == id } ?: throw notFound("Sensor state configuration $id")
    private fun user(name: String?) = state.users.find { it.username == name } ?: throw ApiError(404, "USER_NOT_FOUND", "User $name not found")
    private fun sensorByEui(eui: String) = state.sensors.find { it.eui.equals(eui, ignoreCase = true) } ?: throw notFound("Sensor $eui")
    /** The paired sensor the path's id names. */
    private fun pairedSensor(c: Call) = state.sensor(c.id(0))?.takeIf { it.groupId != null } ?: throw notFound("Sensor ${c.args[0]}")

    /** Puts [item] in place of the one with its id (or adds it), keeping the list in id order. */
    private fun <T, K : Comparable<K>> MutableList<T>.upsert(item: T, id: (T) -> K) {
        removeIf { id(it) == id(item) }
        this += item
        sortBy(id)
    }

    /** Create (old == null) or PATCH: given fields replace the old ones; the result is checked as a whole. */
    private fun saveAlarm(old: AlarmConfig?, c: Call): AlarmConfig {
        editor(c)
        val b = c.body
        val new = AlarmConfig(
            id = old?.id ?: ((state.alarmConfigurations.maxOfOrNull { it.id } ?: 0) + 1),
            title = b.str("title") ?: old?.title ?: throw invalid("title"),
            type = (b.str("type") ?: old?.type)?.takeIf { it in setOf("warning", "error") } ?: throw invalid("type"),
            operator = operator(b.str("operator") ?: old?.operator),
            value = if (b.field("value") != null) b.field("value") else old?.value,
            iconIdentifier = (b.str("iconIdentifier") ?: old?.iconIdentifier)?.takeIf { id -> state.icons.any { it.identifier == id } }
                ?: throw invalid("iconIdentifier"),
            iconBackgroundColor = (b.str("iconBackgroundColor") ?: old?.iconBackgroundColor ?: "#000000")
                .takeIf { it.matches(Regex("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?")) } ?: throw ApiError(400, "ICON_COLOR_INVALID", "Icon color invalid"),
            typeConfigId = b.num("sensorTypeConfigId")?.toInt() ?: old?.typeConfigId ?: throw invalid("sensorTypeConfigId"),
            propertyConfigId = b.num("sensorPropertyConfigId")?.toInt() ?: old?.propertyConfigId ?: throw invalid("sensorPropertyConfigId"),
            sensorIds = sensorIds(b) ?: old?.sensorIds.orEmpty(),
        )
        checkProperty(new.typeConfigId, new.propertyConfigId)
        state.alarmConfigurations.upsert(new) { it.id }
        changed()
        return new
    }

    private fun saveStateConfig(old: StateConfig?, c: Call): StateConfig {
        editor(c)
        val b = c.body
        val new = StateConfig(
            id = old?.id ?: ((state.sensorStateConfigurations.maxOfOrNull { it.id } ?: 0) + 1),
            title = b.str("title") ?: old?.title ?: throw invalid("title"),
            operator = operator(b.str("operator") ?: old?.operator),
            red = b.field("red") ?: old?.red ?: throw invalid("red"),
            green = b.field("green") ?: old?.green ?: throw invalid("green"),
            typeConfigId = b.num("sensorTypeConfigId")?.toInt() ?: old?.typeConfigId ?: throw invalid("sensorTypeConfigId"),
            propertyConfigId = b.num("sensorPropertyConfigId")?.toInt() ?: old?.propertyConfigId ?: throw invalid("sensorPropertyConfigId"),
            sensorIds = sensorIds(b) ?: old?.sensorIds.orEmpty(),
        )
        checkProperty(new.typeConfigId, new.propertyConfigId)
        state.sensorStateConfigurations.upsert(new) { it.id }
        return new
    }

    private fun operator(o: String?) = o?.takeIf { it in setOf("=", "!=", ">", ">=", "<", "<=", "diff") } ?: throw invalid("operator")

    private fun checkProperty(typeId: Int, propertyId: Int) {
        val type = state.typeConfig(typeId) ?: throw ApiError(404, "SENSOR_TYPE_CONFIG_NOT_FOUND", "Sensor type configuration $typeId not found")
        if (type.properties.none { it.id == propertyId }) throw ApiError(404, "SENSOR_PROPERTY_CONFIG_NOT_FOUND", "Sensor property configuration $propertyId not found")
    }

    private fun sensorIds(body: Any?) = (body.field("sensorIds") as? List<*>)?.map { id ->
        (id as? Number)?.toLong()?.takeIf { state.sensor(it) != null } ?: throw notFound("Sensor $id")
    }

    private fun address(body: Any?): Address? = (body.field("location") as? Map<*, *>)?.let { l ->
        Address(l.str("street"), l.str("city"), l.str("zipCode"),
            (l["coordinate"] as? Map<*, *>)?.let { Coordinate(it.num("lat") ?: 0.0, it.num("lng") ?: 0.0) })
    }

    private fun canEdit(user: User) = user.role != "organization_viewer"
    private fun editor(c: Call) {
        if (!canEdit(c.user!!)) throw ApiError(403, "FORBIDDEN_ACTION", "${c.user.username} may not change this")
    }
    private fun invalid(field: String) = ApiError(400, "INVALID_PARAMETER_FORMAT", "Invalid or missing $field")
    private fun notFound(what: String) = ApiError(404, "ENTITY_NOT_FOUND", "$what not found")
    private fun Call.id(i: Int) = args[i].toLongOrNull() ?: throw invalid("id")

    private fun Any?.field(name: String) = (this as? Map<*, *>)?.get(name)
    private fun Any?.str(name: String) = field(name) as? String
    private fun Any?.num(name: String) = (field(name) as? Number)?.toDouble()

    /** A tiny square PNG in the icon's colour. */
    private fun icon(identifier: String): Any {
        val icon = state.icons.find { it.identifier == identifier } ?: throw notFound("Icon $identifier")
        val image = BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { color = Color.decode(icon.color); fillRect(0, 0, 24, 24); dispose() }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
    }

    // ---- HTTP ------------------------------------------------------------------------------------

    private fun dispatch(request: RecordedRequest): MockResponse = try {
        val url = request.requestUrl
        val path = url.encodedPath().trimEnd('/')
        if (path == "/socket") openSocket(request)
        else synchronized(state) {
            var args: List<String>? = null
            val route = routes.firstOrNull { r -> r.method == request.method && r.regex.matchEntire(path)?.also { args = it.groupValues.drop(1) } != null }
                ?: throw ApiError(404, "ENTITY_NOT_FOUND", "No ${request.method} $path")
            val text = request.body.readUtf8()
            val body = if (text.isBlank()) null else runCatching { json.fromJson(text) }.getOrElse { throw invalid("body") }
            val user = if (route.open) null else userOf(request.getHeader("Authorization"), refresh = false)
            when (val result = route.handle(Call(args!!, body, user, url))) {
                is MockResponse -> result
                Unit -> MockResponse().setResponseCode(204)
                else -> jsonResponse(200, result)
            }
        }
    } catch (e: ApiError) {
        jsonResponse(e.status, mapOf("error" to e.type, "message" to e.message, "statusCode" to e.status))
    } catch (e: Exception) {
        jsonResponse(500, mapOf("error" to "INTERNAL_SERVER_ERROR", "message" to e.toString(), "statusCode" to 500))
    }

    private fun jsonResponse(code: Int, body: Any?) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toJson(body))

    /** After a change of sensors or notifications: every open socket gets the new tree and notifications. */
    private fun changed() {
        val messages = stateMessages()
        sockets.forEach { it.send(messages) }
    }

    /** The tree and the notifications as the socket sends them. */
    private fun stateMessages() = listOf(
        json.toJson(mapOf("event" to "sensorGroupNode", "payload" to state.tree())),
        json.toJson(mapOf("event" to "notifications", "organizationId" to 1, "payload" to state.visibleNotifications().map { state.json(it) })),
    )

    // ---- websocket -------------------------------------------------------------------------------

    /** The handshake carries the access token like every request (HeaderInterceptor). */
    private fun openSocket(request: RecordedRequest): MockResponse {
        val token = request.getHeader("Authorization")
        synchronized(state) { userOf(token, refresh = false) }
        return MockResponse().withWebSocketUpgrade(Socket(token!!))
    }

    private inner class Socket(val token: String) : WebSocketListener() {
        var ws: WebSocket? = null

        fun send(messages: List<String>) = messages.forEach { ws?.send(it) }

        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(state) {
            ws = webSocket
            sockets += this
            send(stateMessages())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = synchronized(state) { sockets -= this; Unit }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = synchronized(state) { sockets -= this; Unit }
    }

    /** A socket whose token ran out hears "tokenExpired" (as a JSON string, so the app's Moshi reads it as text) and is closed. */
    private fun closeExpiredSockets() {
        val expired = synchronized(state) {
            sockets.filter { runCatching { userOf(it.token, refresh = false) }.isFailure }.also { sockets -= it }
        }
        expired.forEach {
            it.ws?.send("\"tokenExpired\"")
            it.ws?.close(1008, "tokenExpired")
        }
    }

    companion object {
        /** Starts on 127.0.0.1:[port] (0 = any free port) with a fresh state from [seed] (a class-path resource). */
        fun start(port: Int = 0, seed: String = "backend-seed.json"): BackendServer {
            Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
            return BackendServer(BackendState.load(seed)).apply {
                server.setDispatcher(object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest) = this@apply.dispatch(request)
                })
                val host = InetAddress.getLoopbackAddress()
                server.start(host, port)
                url = "http://${host.hostAddress}:${server.port}/"
                state.baseUrl = url
                ticker.scheduleWithFixedDelay({ closeExpiredSockets() }, 1, 1, TimeUnit.SECONDS)
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(System.getProperty("backend.port", "8089").toInt())
            println("Backend stand-in on ${server.url} (websocket ${server.socketUrl}); users: " +
                server.state.users.joinToString { "${it.username}/${it.password} (${it.role})" })
            Thread.currentThread().join()
        }
    }
}
