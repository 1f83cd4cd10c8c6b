package de.dalsavel.shared.model.push

/**
 * Push notification configuration
 */
data class PushNotificationConfig(
    val type: PushNotificationType,
    val id: Int,
    val channelId: String,
    val channelName: String
)
