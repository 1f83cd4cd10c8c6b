package app.repository

import app.result.UiState
import app.result.toUiState
import de.dalsavel.shared.model.sensorstateconfiguration.UpdateSensorStateIndicatorConfigRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a new sensor state indicator configuration
 *
 * @param requestBody the request body containing the configuration data
 *
 * @return a [Flow] that emits [UiState] to represent the result of the operation
 */
fun SettingsRepository.createNewSensorStateIndicatorConfiguration(
    requestBody: UpdateSensorStateIndicatorConfigRequestBody,
): Flow<UiState<Unit>> = flow {
    emit(UiState.Loading())
    val result = cityLinkApiService.createApi().createSensorStateConfiguration(requestBody)
    // Only reached if the call returns; an exception thrown by the call ends the flow after
    // Loading and reaches the collector.
    emit(result.toUiState())
}
