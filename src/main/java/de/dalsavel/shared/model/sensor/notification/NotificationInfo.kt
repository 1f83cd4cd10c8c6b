/*
 * Pairs a notification type with an integer count.
 */
package de.dalsavel.shared.model.sensor.notification

data class NotificationInfo(val type: NotificationType, val count: Int)
