/*
 * Click handler for the read-all button. It logs the click, starts the repository's read-all
 * request and observes its states with ReadAllObserver, bound to the fragment's view lifecycle.
 */
package app.notification.list

import androidx.lifecycle.asLiveData
import de.dalsavel.components.notifications.NotificationListFragment

class ReadAllClickAction(private val fragment: NotificationListFragment): () -> Unit {
    override fun invoke() {
        fragment.getLogger().debug(
            tag = fragment.logTag,
            message = "Button read all notifications was clicked"
        )
        fragment.viewModel.notificationRepository
            .readAllNotifications()
            .asLiveData()
            .observe(fragment.viewLifecycleOwner, ReadAllObserver(fragment))
    }
}
