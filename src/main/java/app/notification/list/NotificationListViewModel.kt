/*
 * Holds the notification list state and turns it into the header-and-entry list the adapter shows.
 * Server and filtered notifications live in separate LiveData. A mediator rebuilds the displayed
 * items whenever either changes, preferring the filtered list whenever it is set.
 * mergeSocketNotifications combines socket updates with the server list by notification id and
 * returns the result without setting any LiveData.
 */
package app.notification.list

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.repository.NotificationRepository
import app.repository.SensorRepository
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration
import de.dalsavel.shared.model.sensor.notification.Notification
import de.dalsavel.shared.util.startOfDay

class NotificationListViewModel(
    _notificationRepository: NotificationRepository,
    _sensorRepository: SensorRepository
) : ViewModel() {
    val notificationRepository = _notificationRepository
    val sensorRepository = _sensorRepository

    private val tag = "city.notifications.list"

    val serverNotifications = MutableLiveData<List<Notification>>()
    val filteredNotifications = MutableLiveData<List<Notification>>()
    val notificationItems = MediatorLiveData<List<ListItem>>().apply {
        addSource(filteredNotifications, NotificationSourceObserver(0, this, this@NotificationListViewModel))
        addSource(serverNotifications, NotificationSourceObserver(1, this, this@NotificationListViewModel))
    }

    val sensorTypeConfigs = MutableLiveData<List<SensorTypeConfiguration>>()

    var selectedFilters: BooleanArray? = null

    private fun buildItems(viewModel: NotificationListViewModel): List<ListItem>? {
        // A non-null filtered list wins even when empty, so an empty filter result shows no items
        // rather than the server list.
        return if (viewModel.filteredNotifications.value != null) {
            Log.i(viewModel.tag, "filtered items are displayed: ${viewModel.filteredNotifications.value?.size} items")
            buildItemsWithHeaders(viewModel.filteredNotifications.value)
        } else {
            Log.i(viewModel.tag, "server items are displayed: ${viewModel.serverNotifications.value?.size} items")
            buildItemsWithHeaders(viewModel.serverNotifications.value)
        }
    }

    internal fun mergeSocketNotifications(socketNotifications: List<Notification>): List<Notification> {
        val interimNotifications = serverNotifications.value
        val result = mutableListOf<Notification>()
        // With no server list yet, the socket list is returned as is, duplicates included.
        if (interimNotifications.isNullOrEmpty()) {
            return socketNotifications
        }
        // Server order is kept, and each entry is swapped for a socket entry with the same id, the
        // last one if several match; socket entries not yet in the result follow. Example: server
        // [A1, B1] and socket [B2, C] give [A1, B2, C].
        for (serverNotification in interimNotifications) {
            var socketNotification: Notification? = null
            for (socketEntity in socketNotifications) {
                if (serverNotification.id == socketEntity.id) {
                    socketNotification = socketEntity
                }
            }
            if (socketNotification != null) {
                result.add(socketNotification)
            } else {
                result.add(serverNotification)
            }
        }
        for (entity in socketNotifications) {
            if (!result.contains(entity)) {
                result.add(entity)
            }
        }
        return result
    }

    private class NotificationSourceObserver(
        private val kind: Int,
        private val mediator: MediatorLiveData<List<ListItem>>,
        private val viewModel: NotificationListViewModel
    ) : Observer<List<Notification>> {
        /**
         * Both kinds rebuild from the view model's current values and ignore the emitted list; any
         * other kind throws.
         */
        override fun onChanged(it: List<Notification>?) {
            when (kind) {
                0 -> {
                    mediator.value = viewModel.buildItems(viewModel)
                }
                1 -> {
                    mediator.value = viewModel.buildItems(viewModel)
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        internal fun buildItemsWithHeaders(notifications: List<Notification>?): List<ListItem>? {
            return notifications?.let { notifications ->
                val resultList = mutableListOf<ListItem>()

                // Sorting newest first means distinct days also come out newest first. Example:
                // today 10:00, yesterday 18:00 and today 09:00 give [today header, 10:00, 09:00,
                // yesterday header, 18:00]. A null list yields null and an empty one an empty
                // list.
                val sorted = notifications.sortedByDescending { it.date }

                sorted.map { it.date.startOfDay() }.distinct().forEach { date ->
                    resultList.add(ListItem.SectionItem(date))
                    resultList.addAll(sorted.filter { it.date.startOfDay() == date }.map { ListItem.EntryItem(it) })
                }

                resultList
            }
        }
    }
}
