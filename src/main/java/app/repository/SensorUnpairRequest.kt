/*
 * Deletes a sensor by id, emitting Loading first and then the delete call's result converted to a
 * UI state.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.FlowCollector

class SensorUnpairRequest(
    private val repository: SensorRepository,
    sensorId: Long,
) {
    @JvmField
    val sensorId: Long

    init {
        this.sensorId = sensorId
    }

    suspend operator fun invoke(collector: FlowCollector<UiState<*>>) {
        collector.emit(UiState.Loading())
        // Holds the deleteSensor response, not the service; that response is converted and emitted
        // next.
        val apiService = repository.apiService
            .createApi()
            .deleteSensor(sensorId);
        collector.emit(apiService.toUiState())
    }
}
