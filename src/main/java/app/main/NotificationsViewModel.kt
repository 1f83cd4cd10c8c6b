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
    private val _authRepository: AuthRepository,
    private val _notificationRepository: NotificationRepository
) : ViewModel() {

    /**
     * Must be assigned before it is first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController : MutableLiveData<NavController>

    var notifications = listOf<NavStackDefinition>()

    /**
     * Each call wraps the repository flow in a new LiveData, which collects only while it is
     * observed.
     */
    fun observeNotifications() : LiveData<UiState<List<Notification>>> {
        return _notificationRepository.fetchAllNotifications()
            .asLiveData()
    }

}
