/*
 * Sorts notifications newest first by swapping the arguments passed to compareValues.
 */
package app.notification.list

import de.dalsavel.shared.model.sensor.notification.Notification

class NotificationDateComparator : Comparator<Notification> {
    override fun compare(lhs: Notification, rhs: Notification): Int {
        return compareValues(rhs.date, lhs.date)
    }
}
