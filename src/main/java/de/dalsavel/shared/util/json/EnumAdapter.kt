/*
 * Maps NotificationType and User.Role to and from JSON strings for Moshi. Reading goes through
 * each enum's fromString, and writing emits its type or value field.
 */
package de.dalsavel.shared.util.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import de.dalsavel.shared.model.auth.User
import de.dalsavel.shared.model.sensor.notification.NotificationType

class EnumAdapter {
  @FromJson
  fun notificationTypeToObject(value: String): NotificationType {
    return NotificationType.fromString(value)
  }

  @ToJson
  fun notificationTypeToJson(notificationType: NotificationType): String {
    return notificationType.type
  }

  @FromJson
  fun roleToObject(value: String): User.Role {
    return User.Role.fromString(value)
  }

  @ToJson
  fun roleToJson(role: User.Role): String {
    return role.value
  }
}
