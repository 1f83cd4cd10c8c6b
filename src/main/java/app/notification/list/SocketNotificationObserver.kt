/*
 * Applies notifications pushed over the socket. For each non-null message it logs the count, shows
 * a success snackbar and merges the payload through mergeSocketNotifications. The merged result is
 * then stored as serverNotifications.
 */
package app.notification.list

import androidx.lifecycle.Observer
import de.dalsavel.components.notifications.NotificationListFragment
import de.dalsavel.shared.model.socket.SocketMessage
import de.dalsavel.swms.R

class SocketNotificationObserver<T>(private val fragment: NotificationListFragment): Observer<T> {
    /**
     * A null value skips everything, while a value of another type throws ClassCastException.
     */
    override fun onChanged(socketNotifications: T) {
        (socketNotifications as SocketMessage.NotificationsSocketMessageObject?)?.apply {
            fragment.getLogger().debug(
                tag = fragment.logTag,
                message = "new Socket Notifications incoming, ${this.payload.size} items"
            )
            fragment.feedbackPresenter.value.showSnackbarResource(R.string.notification_success_message)
            val updatedNotifications = fragment.viewModel.mergeSocketNotifications(this.payload)
            fragment.viewModel.serverNotifications.value = updatedNotifications
        }
    }
}
