/*
 * Hands each emitted list to the fragment's adapter and sets the status view. It shows success
 * when there are rows. Otherwise it shows an error whose text separates two cases: no server
 * notifications at all, or a filter that matched none.
 */
package app.notification.list

import androidx.lifecycle.Observer
import de.dalsavel.components.notifications.NotificationListFragment
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R

class NotificationListObserver<T>(private val fragment: NotificationListFragment): Observer<T> {
    override fun onChanged(list: T) {
        fragment.adapter?.submitList(list as List<ListItem>?)
        // A null list counts as empty here, because isEmpty() != false is true for null.
        if ((list as List<ListItem>?)?.isEmpty() != false) {
            if (fragment.viewModel.serverNotifications.value.isNullOrEmpty()) {
                fragment.binding.statusView.status = StatusView.Status.Error(title = fragment.getString(R.string.sensorgroup_no_sensorgroups_available_title))
            } else {
                fragment.binding.statusView.status = StatusView.Status.Error(message = fragment.getString(R.string.no_notifications_for_current_filter_selection))
            }
        } else {
            fragment.binding.statusView.status = StatusView.Status.Success()
        }
    }
}
