/*
 * Builds a Moshi instance with custom date, enum, measurement-value and polymorphic socket-message
 * adapters ahead of the reflective Kotlin factory. Moshi checks adapters in the order they are
 * added, so the custom ones win over reflection. Each invoke call builds a new instance.
 */
package app.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.dalsavel.shared.model.socket.SocketMessage
import de.dalsavel.shared.util.json.DateAdapter
import de.dalsavel.shared.util.json.EnumAdapter
import de.dalsavel.shared.util.json.MeasurementValueAdapter

/**
 * Builds the Moshi instance with the app's JSON adapters.
 */
object MoshiFactory: () -> Moshi {
    /**
     * MeasurementValueAdapter gets its own inner Moshi that has only reflection. A SocketMessage's
     * subtype comes from its "event" field: "notifications" or "sensorGroupNode".
     */
    override fun invoke(): Moshi = Moshi.Builder()
        .add(DateAdapter("yyyy-MM-dd'T'HH:mm:ss'.'SSS'Z'"))
        .add(EnumAdapter())
        .add(
            MeasurementValueAdapter(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        )
        .add(
            PolymorphicJsonAdapterFactory.of(
                SocketMessage::class.java,
                "event"
            ).withSubtype(SocketMessage.NotificationsSocketMessageObject::class.java, "notifications")
                .withSubtype(SocketMessage.SensorGroupNodeSocketMessageObject::class.java, "sensorGroupNode")
        )
        .add(KotlinJsonAdapterFactory())
        .build()
}
