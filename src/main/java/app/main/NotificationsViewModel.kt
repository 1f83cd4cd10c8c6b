/*
 * Holds a nullable NavController holder and a list of nav stack definitions, and exposes the
 * notification repository's fetch as LiveData.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController

import app.navigation.tabs.NavStackDefinition
import app.repository.AuthRepository
import app.repository.NotificationRepository
import app.result.UiState

import de.dalsavel.shared.model.sensor.notification.Notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationsViewModel(
    val repository: AuthRepository,
    private val _notificationRepository: NotificationRepository
) : ViewModel() {

    /**
     * The tabs' controller holder, kept in onSaveInstanceState; null until then.
     */
    var navController : MutableLiveData<NavController>? = null

    /**
     * A read-only list held in a var, so callers change it by assigning a whole new list.
     */
    var notifications = listOf<NavStackDefinition>()

    /**
     * Each call wraps the repository's flow in a new LiveData; the flow is collected while that
     * LiveData has active observers.
     */
    fun observeNotifications() : LiveData<UiState<List<Notification>>> {
        return _notificationRepository.fetchAllNotifications()
            .asLiveData()
    }

}
