/*
 * Pairs a sensor by emitting Loading to the given collector. It then sends the stored pair body
 * through the repository's API and emits the result as a UI state.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import de.dalsavel.api.requests.SensorPairBody
import kotlinx.coroutines.flow.FlowCollector

class SensorPairRequest(
    private val repository: SensorRepository,
    body: SensorPairBody,
) {
    @JvmField
    val body: SensorPairBody

    init {
        this.body = body
    }

    suspend operator fun invoke(collector: FlowCollector<UiState<*>>) {
        collector.emit(UiState.Loading())
        val apiService = repository.apiService
        val result = apiService.createApi().pairSensor(body)
        val uiState = result.toUiState()
        collector.emit(uiState)
    }
}
