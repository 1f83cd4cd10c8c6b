package app.sensor.notifications

import androidx.lifecycle.asLiveData
import de.dalsavel.shared.model.sensor.notification.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationClickLambda(private val fragment: SensorNotificationsFragment) : (Notification) -> Unit {
    override fun invoke(notification: Notification) {
        //This opens the SensorNotificationDetail view with date, body and title
        val notificationId = notification.id

        // send the read request; success or error are not important, the detail screen is opened anyway
        fragment.viewModel.notificationRepository.readNotification(notificationId).asLiveData()
                .observe(fragment.viewLifecycleOwner, MarkReadObserver(fragment, notificationId))

        // The id is marked read locally at once, whatever the server answers, and then persisted
        // on the IO dispatcher.
        fragment.viewModel.notificationRepository.readIds.add(notification.id)
        // This scope is not tied to the fragment, so persisting is not cancelled when the detail
        // screen opens.
        CoroutineScope(Dispatchers.IO).launch {
            fragment.viewModel.notificationRepository.persistReadIds()
        }

        // The date is written as JSON here because the detail screen receives it as a string.
        val date = fragment.jsonParsingService.toJson(notification.date)
        fragment.navigator.openNotificationDetail(date, notification.body, notification.title)
    }
}
