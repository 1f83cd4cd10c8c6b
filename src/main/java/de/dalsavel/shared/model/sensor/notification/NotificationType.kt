/*
 * Maps lowercase type strings to the two notification severities.
 */
package de.dalsavel.shared.model.sensor.notification

enum class NotificationType(val type: String) {
    WARNING("warning"),
    ERROR("error");

    companion object {
        /**
         * Matching is case-sensitive, so "Error" or any unknown string yields WARNING.
         */
        fun fromString(value: String): NotificationType = NotificationType.values().associateBy(NotificationType::type)[value] ?: WARNING
    }
}
