package app.notification.list

import androidx.lifecycle.asLiveData
import de.dalsavel.components.notifications.NotificationListFragment
import de.dalsavel.shared.model.sensor.notification.Notification

class NotificationClickAction(private val fragment: NotificationListFragment): (Notification) -> Unit {
    override fun invoke(notification: Notification) {
        fragment.viewModel.let {
            // The read request is fired and navigation proceeds at once without waiting for its
            // result.
            it.notificationRepository
                .readNotification(notification.id)
                .asLiveData()
                .observe(fragment.viewLifecycleOwner, NotificationReadObserver(fragment, notification))

            fragment.getLogger().debug(
                tag = fragment.logTag,
                message = "opening sensor detail with eui:${notification.sensorEui} ," +
                            "sensorName:${notification.subtitle}"
            )
            // The sensor EUI is passed as the id and the subtitle as the sensor name.
            // addToBackStack lets Back return here.
            fragment.repository.value.openSensors(
                id = notification.sensorEui,
                sensorName = notification.subtitle,
                addToBackStack = true
            )
        }
    }
}
