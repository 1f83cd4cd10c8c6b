/*
 * Emits a loading state, sends the request body for the given sensor id to the state configuration
 * endpoint of a newly created API, and emits the converted result typed as Any. Each collection of
 * the wrapping flow sends the update again.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import de.dalsavel.shared.model.sensorstateconfiguration.UpdateSensorStateIndicatorConfigRequestBody
import kotlinx.coroutines.flow.FlowCollector

class UpdateSensorStateConfigSuspend(
    private val services: SettingsRepository,
    private val sensorId: Long,
    private val requestBody: UpdateSensorStateIndicatorConfigRequestBody
) {

    suspend fun invoke(flowCollector: FlowCollector<UiState<Any>>) {
        flowCollector.emit(UiState.Loading())
        val httpResult = services.cityLinkApiService
            .createApi()
            .updateSensorStateConfiguration(sensorId, requestBody)
        flowCollector.emit(httpResult.toUiState())
    }

}
