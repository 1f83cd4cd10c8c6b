package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.FlowCollector

class FetchSensorDetailSuspend (
    private val repository: SensorRepository,
    private val sensorEui: String
) {

    suspend fun invoke(flowCollector: FlowCollector<UiState<*>>) {
        flowCollector.emit(UiState.Loading())
        // Keyed by the sensorEui string, while notifications use the numeric sensor id.
        val httpResult = repository.apiService.createApi().getSensorByEui(sensorEui)
        flowCollector.emit(httpResult.toUiState())
    }

}
