/*
 * Rows of the notification list: a date section or one notification entry.
 */
package app.notification.list

import de.dalsavel.shared.model.sensor.notification.Notification
import java.util.Date

sealed class ListItem {
    data class SectionItem(val date: Date) : ListItem()
    data class EntryItem(val notification: Notification) : ListItem()
}
