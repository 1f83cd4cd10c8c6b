/*
 * Mirrors each notification list into the screen: the status view shows a no-notification error
 * for a null or empty list and success otherwise.
 */
package app.sensor.notifications

import androidx.lifecycle.Observer
import app.notification.list.ListItem
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R

class NotificationListObserver(private val fragment: SensorNotificationsFragment) : Observer<List<ListItem>?> {
    override fun onChanged(list: List<ListItem>?) {
        if (list.isNullOrEmpty()) {
            fragment.binding.sensorNotificationsStatusView.status = StatusView.Status.Error(title = fragment.getString(R.string.sensor_notification_detail_title_no_notification_availbale))
        } else {
            fragment.binding.sensorNotificationsStatusView.status = StatusView.Status.Success()
        }
        // The adapter is null after onDestroyView, in which case the list is not submitted.
        fragment.adapter?.submitList(list)
    }
}
