/*
 * Emits a loading state, then fetches one sensor by its EUI through a newly created API and emits
 * the response converted by toUiState. Each collection repeats the request.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.FlowCollector
import de.dalsavel.shared.model.sensor.Sensor

class FetchSensorDetailSuspend (
    private val repository: SensorRepository,
    private val sensorEui: String
) {

    suspend fun invoke(flowCollector: FlowCollector<UiState<Sensor>>) {
        flowCollector.emit(UiState.Loading())
        val httpResult = repository.apiService.createApi().getSensorByEui(sensorEui)
        flowCollector.emit(httpResult.toUiState())
    }

}
