/*
 * Emits a loading state, marks the notification with the given id as read through a newly created
 * API, and emits the converted response, typed as a notification list. readIds is left untouched.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.FlowCollector
import de.dalsavel.shared.model.sensor.notification.Notification

class ReadNotificationSuspend (
    private val repository: NotificationRepository,
    private val notificationId: Int
) {

    suspend fun invoke(flowCollector: FlowCollector<UiState<List<Notification>>>) {
        flowCollector.emit(UiState.Loading())
        val httpResult = repository.apiService.createApi().markNotificationRead(notificationId)
        flowCollector.emit(httpResult.toUiState())
    }

}
