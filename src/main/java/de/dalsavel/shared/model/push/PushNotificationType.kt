package de.dalsavel.shared.model.push

/**
 * Push notification type
 */
enum class PushNotificationType {

    DEFAULT, // Default channel, also used for missing or unknown types

    INFO, // For informative push messages

    WARNING, // For warning push messages

    ERROR; // For error push messages

    companion object {

        /**
         * Map type string to type
         *
         * @param typeString type name, may be null
         * @return Corresponding PushNotificationType value if exists, otherwise DEFAULT
         */
        fun getPushNotificationType(typeString: String?): PushNotificationType {
            // Matching is exact, so "INFO", an empty string or null all yield DEFAULT.
            return when (typeString) {
                "info" -> INFO
                "warning" -> WARNING
                "error" -> ERROR
                "default" -> DEFAULT
                else -> DEFAULT
            }
        }

        /**
         * Map type to notification config
         *
         * @param pushNotificationType type to look up
         * @return Corresponding PushNotification configuration data class
         */
        fun getPushNotificationConfig(pushNotificationType: PushNotificationType): PushNotificationConfig {
            // No else branch, so the when stays exhaustive and a new type will not compile until
            // it gets a config here.
            return when (pushNotificationType) {
                // Each type gets its own id and channelId; they are all distinct. Ids do not
                // follow enum order: WARNING is 4567 and ERROR is 3456.
                PushNotificationType.DEFAULT -> PushNotificationConfig(
                    type = PushNotificationType.DEFAULT,
                    id = 1234,
                    channelId = "citylink_channel_default",
                    channelName = "Allgemein"
                )

                PushNotificationType.INFO -> PushNotificationConfig(
                    type = PushNotificationType.INFO,
                    id = 2345,
                    channelId = "citylink_channel_info",
                    channelName = "Information"
                )

                PushNotificationType.WARNING -> PushNotificationConfig(
                    type = PushNotificationType.WARNING,
                    id = 4567,
                    channelId = "citylink_channel_warning",
                    channelName = "Warnung"
                )

                PushNotificationType.ERROR -> PushNotificationConfig(
                    type = PushNotificationType.ERROR,
                    id = 3456,
                    channelId = "citylink_channel_error",
                    channelName = "Alarm"
                )

            }
        }
    }
}
