/*
 * Emits a loading state, then reloads the repository's readIds from local storage, requests all
 * notifications from a newly created API and emits that response converted by toUiState. Each
 * collection of the flow repeats all three steps.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.FlowCollector
import de.dalsavel.shared.model.sensor.notification.Notification

class FetchAllNotificationsSuspend (
    private val repository: NotificationRepository
) {

    suspend fun invoke(flowCollector: FlowCollector<UiState<List<Notification>>>) {
        flowCollector.emit(UiState.Loading())
        // Reload the locally stored ids of read notifications before fetching
        repository.readIds = repository.loadReadIds()
        val notificationsResponse = repository.apiService.createApi().getNotifications()
        flowCollector.emit(notificationsResponse.toUiState())
    }

}
