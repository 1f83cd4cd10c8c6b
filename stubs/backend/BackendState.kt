// Stand-in for the app's backend server (which can't be had here): the data it keeps in memory,
// seeded from data/backend-seed.json, and how that data looks on the wire (the shapes of the app's
// models in de/dalsavel/shared/model and de/dalsavel/api).
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.PI
import kotlin.math.roundToLong
import kotlin.math.sin

/**
 * Keeps in memory the users, sensor group tree, sensors, type configs, notifications, icons, and
 * alarm and state configurations that load reads with Moshi from a JSON resource, and renders them
 * as nested maps in the shapes the app parses. load turns each notification's minutes-ago values
 * into epoch times and generates each Series' measurements back from now, following a daily sine
 * wave. The json overloads and tree call one another, so a sensor carries its group path, its type
 * config and its own notifications, newest first. Lookups scan lists by id, every icon URL starts
 * with baseUrl, and dates are written as UTC strings.
 */
data class User(val id: Int, val username: String, val password: String, val role: String)
data class Coordinate(val lat: Double, val lng: Double)
data class Address(val street: String?, val city: String?, val zipCode: String?, val coordinate: Coordinate?)

/** A sensor group; parentId null = the root of the tree. */
data class Group(
    val id: Int, val parentId: Int?, val displayName: String, val address: Address,
    val areaColor: String? = null, val area: List<Coordinate>? = null,
)

/** A sensor; groupId null = unpaired. state: "red", "yellow", "green" or null. */
data class Sensor(
    val id: Long, val eui: String, var displayName: String?, var groupId: Int?, val typeConfigId: Int,
    var address: Address?, val coordinate: Coordinate?, var state: String?,
)

/** options / trueDisplayName / falseDisplayName describe nominal and boolean values. */
data class PropertyConfig(
    val id: Int, val displayName: String?, val propertyName: String, val propertyType: String,
    val symbol: String?, val technicalName: String?, val unit: String?,
    val options: List<String>? = null, val trueDisplayName: String? = null, val falseDisplayName: String? = null,
)

data class TypeConfig(val id: Int, val deviceTypeId: Long?, val displayName: String?, val properties: List<PropertyConfig>)

/** How the seed's measurements of one sensor property are laid out: one value every few minutes, some days back. */
data class Series(val sensorId: Long, val propertyConfigId: Int, val everyMinutes: Int, val days: Int, val base: Double = 0.0, val amplitude: Double = 0.0)

/** One stored measurement; time in epoch milliseconds; value a Double, Boolean or String. */
data class Measurement(val sensorId: Long, val propertyConfigId: Int, val time: Long, val value: Any)

/** type: "warning" or "error". The seed gives minutesAgo / readMinutesAgo; date and readAt are epoch ms. */
data class Notification(
    val id: Int, val sensorId: Long, val type: String, val title: String, val body: String?,
    val iconIdentifier: String, val iconBackgroundColor: String?, val minutesAgo: Long = 0, val readMinutesAgo: Long? = null,
) {
    var date: Long = 0
    var readAt: Long? = null
}

data class Icon(val identifier: String, val color: String)

data class AlarmConfig(
    val id: Int, val title: String, val type: String, val operator: String, val value: Any?,
    val iconIdentifier: String, val iconBackgroundColor: String, val typeConfigId: Int, val propertyConfigId: Int,
    val sensorIds: List<Long>,
)

data class StateConfig(
    val id: Long, val title: String, val operator: String, val red: Any, val green: Any,
    val typeConfigId: Int, val propertyConfigId: Int, val sensorIds: List<Long>,
)

class BackendState(
    val users: List<User>,
    val groups: List<Group>,
    val sensors: MutableList<Sensor>,
    val typeConfigs: List<TypeConfig>,
    val series: List<Series>,
    val notifications: MutableList<Notification>,
    val icons: List<Icon>,
    val alarmConfigurations: MutableList<AlarmConfig>,
    val sensorStateConfigurations: MutableList<StateConfig>,
) {
    val measurements = mutableListOf<Measurement>()
    /** username → registered push token */
    val pushTokens = mutableMapOf<String, String>()
    /** usernames a password reset was asked for */
    val passwordResets = mutableListOf<String>()

    /** Set by the server: where it serves the icons (its own address). */
    var baseUrl = ""

    fun sensor(id: Long) = sensors.find { it.id == id }
    fun group(id: Int?) = groups.find { it.id == id }
    fun typeConfig(id: Int?) = typeConfigs.find { it.id == id }
    fun property(id: Int) = typeConfigs.flatMap { it.properties }.find { it.id == id }
    val root get() = groups.first { it.parentId == null }

    /** Notifications of paired sensors, newest first. */
    fun visibleNotifications() =
        notifications.filter { sensor(it.sensorId)?.groupId != null }.sortedByDescending { it.date }

    fun groupPath(g: Group?): String? =
        g?.let { listOfNotNull(groupPath(group(it.parentId)), it.displayName).joinToString(" / ") }

    // ---- wire shapes ---------------------------------------------------------------------------

    fun json(a: Address?) = a?.let { mapOf("street" to it.street, "city" to it.city, "zipCode" to it.zipCode, "coordinate" to json(it.coordinate)) }
    fun json(c: Coordinate?) = c?.let { mapOf("lat" to it.lat, "lng" to it.lng) }
    fun json(p: PropertyConfig) = mapOf(
        "id" to p.id, "displayName" to p.displayName, "propertyName" to p.propertyName, "propertyType" to p.propertyType,
        "symbol" to p.symbol, "technicalName" to p.technicalName, "unit" to p.unit,
    )
    fun json(t: TypeConfig) = mapOf(
        "id" to t.id, "deviceTypeId" to t.deviceTypeId, "displayName" to t.displayName,
        "sensorPropertyConfigs" to t.properties.map { json(it) },
    )
    fun iconUrl(identifier: String) = "${baseUrl}icons/$identifier.png"

    fun json(n: Notification): Map<String, Any?> {
        val s = sensor(n.sensorId)
        return mapOf(
            "id" to n.id, "title" to n.title, "subtitle" to s?.displayName, "body" to n.body, "type" to n.type,
            "date" to formatDate(n.date), "readAt" to n.readAt?.let { formatDate(it) },
            "icon" to iconUrl(n.iconIdentifier),
            "configuration" to mapOf("iconIdentifier" to n.iconIdentifier, "iconBackgroundColor" to n.iconBackgroundColor),
            "location" to groupPath(group(s?.groupId)), "sensorId" to n.sensorId, "sensorEui" to s?.eui,
            "sensorTypeConfigId" to s?.typeConfigId,
        )
    }

    fun json(s: Sensor): Map<String, Any?> {
        val g = group(s.groupId)
        val own = notifications.filter { it.sensorId == s.id }.sortedByDescending { it.date }
        return mapOf(
            "id" to s.id, "displayName" to s.displayName, "metaData" to mapOf("eui" to s.eui),
            "notificationConfigIds" to alarmConfigurations.filter { s.id in it.sensorIds }.map { it.id.toString() },
            "notificationInfos" to listOf("warning", "error").map { t -> mapOf("type" to t, "count" to own.count { it.type == t && it.readAt == null }) },
            "notifications" to own.map { json(it) },
            "sensorGroupNode" to g?.let { mapOf("id" to it.id, "displayName" to it.displayName, "address" to json(it.address)) },
            "sensorGroupNodePath" to groupPath(g),
            "sensorTypeConfig" to typeConfig(s.typeConfigId)?.let { json(it) },
            "address" to json(s.address), "coordinate" to json(s.coordinate), "sensorState" to s.state,
        )
    }

    /** A group with its subtree (SensorGroupNode). */
    fun tree(g: Group = root): Map<String, Any?> = mapOf(
        "id" to g.id, "displayName" to g.displayName, "address" to json(g.address),
        "children" to groups.filter { it.parentId == g.id }.map { tree(it) },
        "sensors" to sensors.filter { it.groupId == g.id }.map { json(it) },
        "geoAreaPolygon" to g.area?.let { area -> mapOf("color" to g.areaColor, "path" to area.map { json(it) }) },
    )

    fun json(a: AlarmConfig) = mapOf(
        "id" to a.id, "title" to a.title, "type" to a.type, "operator" to a.operator, "value" to a.value,
        "iconIdentifier" to a.iconIdentifier, "iconBackgroundColor" to a.iconBackgroundColor, "iconUrl" to iconUrl(a.iconIdentifier),
        "sensorTypeConfig" to typeConfig(a.typeConfigId)?.let { json(it) },
        "sensorPropertyConfig" to property(a.propertyConfigId)?.let { json(it) },
        "sensorIds" to a.sensorIds,
    )

    fun json(c: StateConfig) = mapOf(
        "id" to c.id, "title" to c.title, "operator" to c.operator, "red" to c.red, "green" to c.green,
        "sensorTypeConfig" to typeConfig(c.typeConfigId)?.let { json(it) },
        "sensorPropertyConfig" to property(c.propertyConfigId)?.let { json(it) },
        "sensorIds" to c.sensorIds.map { it.toString() },
    )

    /** One SensorMeasurement per property of the sensor's type, holding the stored values inside [from, to]. */
    fun measurementGroups(s: Sensor, from: Long, to: Long) = typeConfig(s.typeConfigId)?.properties.orEmpty().map { p ->
        val inSpan = measurements.filter { it.sensorId == s.id && it.propertyConfigId == p.id && it.time in from..to }.sortedBy { it.time }
        val numbers = inSpan.mapNotNull { it.value as? Double }
        val details = inSpan.map { m ->
            val value = mutableMapOf<String, Any?>("unit" to mapOf("name" to p.unit, "symbol" to p.symbol), "value" to m.value)
            when (p.propertyType) {
                "boolean" -> value += mapOf("trueDisplayName" to p.trueDisplayName, "falseDisplayName" to p.falseDisplayName)
                "nominal" -> value["options"] = p.options
            }
            mapOf("notifications" to emptyList<Any>(), "dateTime" to formatDate(m.time), "value" to value)
        }
        mapOf(
            "displayName" to (p.displayName ?: p.propertyName), "technicalIdentifier" to p.technicalName,
            "latestMeasurement" to details.lastOrNull(), "minimum" to numbers.minOrNull(), "maximum" to numbers.maxOrNull(),
            "measurements" to details,
        )
    }

    companion object {
        /** DateAdapter's pattern; the app reads it as UTC. */
        private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'.'SSS'Z'"
        private const val DAY = 86_400_000L

        private fun dateFormat() = SimpleDateFormat(DATE_PATTERN, Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun formatDate(ms: Long): String = dateFormat().format(Date(ms))
        fun parseDate(s: String): Long? = runCatching { dateFormat().parse(s).time }.getOrNull()

        /** Reads the seed from the class path; notification dates and measurements are laid out back from [now]. */
        fun load(resource: String, now: Long = System.currentTimeMillis()): BackendState {
            val text = checkNotNull(BackendState::class.java.classLoader.getResource(resource)) { "no $resource on the class path" }.readText()
            val state = checkNotNull(Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(BackendState::class.java).fromJson(text))
            state.notifications.forEach { n ->
                n.date = now - n.minutesAgo * 60_000
                n.readAt = n.readMinutesAgo?.let { now - it * 60_000 }
            }
            state.series.forEach { state.measurements += generate(it, checkNotNull(state.property(it.propertyConfigId)), now) }
            return state
        }

        /** Values follow a daily wave (numbers) or its sign (booleans, options), so a chart shows a shape. */
        private fun generate(s: Series, p: PropertyConfig, now: Long): List<Measurement> {
            val step = s.everyMinutes * 60_000L
            return (now / step * step downTo now - s.days * DAY step step).map { t ->
                val wave = sin(2 * PI * (t % DAY) / DAY - PI / 2)
                val value: Any = when (p.propertyType) {
                    "numeric" -> ((s.base + s.amplitude * wave) * 10).roundToLong() / 10.0
                    "boolean" -> sin(6 * PI * (t % DAY) / DAY) > 0.3
                    else -> p.options.orEmpty().let { o -> o[((wave + 1) / 2 * o.size).toInt().coerceIn(0, o.size - 1)] }
                }
                Measurement(s.sensorId, s.propertyConfigId, t, value)
            }.reversed()
        }
    }
}
