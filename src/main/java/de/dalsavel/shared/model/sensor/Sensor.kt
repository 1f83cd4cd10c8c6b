/*
 * Holds one sensor's data as an immutable value: its identity, metadata, notification lists, group
 * placement, location, type configuration and state. Two helpers read per-type counts from the
 * notification summaries.
 */
package de.dalsavel.shared.model.sensor

import de.dalsavel.shared.model.sensor.location.Coordinate
import de.dalsavel.shared.model.sensor.location.SensorLocation
import de.dalsavel.shared.model.sensor.meta.MetaData
import de.dalsavel.shared.model.sensor.notification.Notification
import de.dalsavel.shared.model.sensor.notification.NotificationInfo
import de.dalsavel.shared.model.sensor.notification.NotificationType

data class Sensor(
    val displayName: String?,
    val id: Long,
    val metaData: MetaData,
    val notificationConfigIds: List<String>,
    val notificationInfos: List<NotificationInfo>,
    val notifications: List<Notification>,
    val sensorGroupNode: SensorGroupNodeFromSensor?,
    val sensorGroupNodePath: String?,
    val sensorTypeConfig: SensorTypeConfiguration?,
    val address: SensorLocation?,
    val coordinate: Coordinate?,
    val sensorState: SensorState?,
) {
    data class SensorGroupNodeFromSensor(
        val displayName: String,
        val id: Int,
        val address: SensorLocation,
    )

    /**
     * Takes the count from the first ERROR entry only. A missing entry yields 0, and any later
     * ERROR entries are ignored.
     */
    fun getErrorCount(): Int =
        notificationInfos.find { it.type == NotificationType.ERROR }?.count ?: 0

    /**
     * Uses the same lookup as getErrorCount, but for WARNING: the first match's count, or 0.
     */
    fun getWarningCount(): Int =
        notificationInfos.find { it.type == NotificationType.WARNING }?.count ?: 0
}
