/*
 * Emits a loading state, then requests the notifications of the sensor with the given id from a
 * newly created API and emits the converted response. Both steps run again on each collection.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.FlowCollector
import de.dalsavel.shared.model.sensor.notification.Notification

class FetchSensorNotificationsSuspend (
    private val repository: SensorRepository,
    private val sensorId: Long
) {

    suspend fun invoke(flowCollector: FlowCollector<UiState<List<Notification>>>) {
        flowCollector.emit(UiState.Loading())
        val httpResult = repository.apiService.createApi().getSensorNotifications(sensorId)
        flowCollector.emit(httpResult.toUiState())
    }

}
