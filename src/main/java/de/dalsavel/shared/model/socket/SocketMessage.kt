/*
 * Sealed set of socket message shapes: a single sensor group node, or a notification list with an
 * optional organization id, each tagged with an event string.
 */
package de.dalsavel.shared.model.socket

import de.dalsavel.shared.model.sensor.group.SensorGroupNode
import de.dalsavel.shared.model.sensor.notification.Notification

sealed class SocketMessage {
    data class SensorGroupNodeSocketMessageObject(
        val event: String,
        val payload: SensorGroupNode
    ) : SocketMessage()

    data class NotificationsSocketMessageObject(
        val event: String,
        val organizationId: Int?,
        val payload: List<Notification>
    ) : SocketMessage()
}
