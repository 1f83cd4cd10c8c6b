package app.notification.list

import androidx.lifecycle.asLiveData
import de.dalsavel.components.notifications.NotificationListFragment
import de.dalsavel.shared.model.sensor.notification.Notification

class NotificationClickAction(private val fragment: NotificationListFragment): (Notification) -> Unit {
    override fun invoke(notification: Notification) {
        fragment.viewModel.let {
            // The read request is fired and navigation proceeds at once without waiting for its
            // result. The id is also kept locally, in the file read across starts.
            it.notificationRepository.readIds.add(notification.id)
            it.notificationRepository.persistReadIds()
            it.notificationRepository
                .readNotification(notification.id)
                .asLiveData()
                .observe(fragment.viewLifecycleOwner, NotificationReadObserver(fragment, notification))

            fragment.getLogger().debug(
                tag = fragment.logTag,
                message = "opening sensor detail with eui:${notification.sensorEui} ," +
                            "sensorName:${notification.subtitle}"
            )
            // The subtitle is passed as the sensor name; the detail opens on its notifications.
            fragment.repository.value.openSensors(
                eui = notification.sensorEui,
                sensorName = notification.subtitle,
                isComingFromNotifications = true
            )
        }
    }
}
