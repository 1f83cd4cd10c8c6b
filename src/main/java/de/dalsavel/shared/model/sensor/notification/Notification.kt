/*
 * Holds one notification's text, icon, date, read state and the sensor it refers to.
 */
package de.dalsavel.shared.model.sensor.notification

import java.util.Date

data class Notification(
    val body: String?,
    val configuration: IconConfiguration?,
    val date: Date,
    val icon: String?,
    val id: Int,
    val location: String?,
    val readAt: String?,
    val sensorId: Long,
    val sensorEui: String,
    val subtitle: String?,
    val title: String,
    val type: NotificationType,
    val sensorTypeConfigId: Int?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and copies start
     * at false.
     */
    var isReadLocally: Boolean = false
}
