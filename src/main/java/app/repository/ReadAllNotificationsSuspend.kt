/*
 * Emits a loading state, asks a newly created API to mark every notification read, and emits the
 * converted response. The local readIds list is left unchanged.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.FlowCollector
import de.dalsavel.shared.model.sensor.notification.Notification

class ReadAllNotificationsSuspend (
    private val repository: NotificationRepository
) {

    suspend fun invoke(flowCollector: FlowCollector<UiState<List<Notification>>>) {
        flowCollector.emit(UiState.Loading())
        val httpResult = repository.apiService.createApi().markAllNotificationsRead()
        flowCollector.emit(httpResult.toUiState())
    }

}
