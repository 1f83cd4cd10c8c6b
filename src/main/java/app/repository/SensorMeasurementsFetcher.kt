/*
 * Fetches one sensor's measurements as a flow of UI states. It emits Loading first, then requests
 * the stored sensor id and body through the repository's API and emits the converted result.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import de.dalsavel.api.requests.SensorMeasurementsRequestBody
import kotlinx.coroutines.flow.FlowCollector

class SensorMeasurementsFetcher(
    private val repository: SensorRepository,
    sensorId: Long,
    body: SensorMeasurementsRequestBody,
) {

    @JvmField
    val sensorId: Long
    @JvmField
    val body: SensorMeasurementsRequestBody

    init {
        this.sensorId = sensorId
        this.body = body
    }

    /**
     * Collectors receive Loading before the network call starts.
     */
    suspend operator fun invoke(collector: FlowCollector<UiState<*>>) {
        collector.emit(UiState.Loading())
        repository.apiService.createApi()
            .getSensorMeasurements(sensorId = sensorId, body = body)
            .toUiState()
            .let { collector.emit(it) }
    }
}
