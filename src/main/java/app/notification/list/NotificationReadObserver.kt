/*
 * Observes one notification's read request. On each emission it logs that notification's id and
 * ignores the emitted value.
 */
package app.notification.list

import androidx.lifecycle.Observer
import de.dalsavel.components.notifications.NotificationListFragment
import de.dalsavel.shared.model.sensor.notification.Notification

class NotificationReadObserver<T>(private val fragment: NotificationListFragment, private val notification: Notification): Observer<T> {
    override fun onChanged(readResponse: T) {
        fragment.getLogger().debug(
            tag = fragment.logTag,
            message = "sending read request for notification ${notification.id}"
        )
    }
}
