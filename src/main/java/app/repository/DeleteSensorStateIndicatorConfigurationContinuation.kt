package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Delete a sensor state indicator configuration
 * @param sensorStateIndicatorId the ID of the sensor state indicator configuration to delete
 *
 * @return a [Flow] that emits [UiState] to represent the result of the operation
 */
fun SettingsRepository.deleteSensorStateConfiguration(sensorStateIndicatorId: Long): Flow<UiState<Unit>> = flow {
    // Loading always comes first, so a collector sees exactly two states when the call returns
    // normally.
    emit(UiState.Loading())
    val result = cityLinkApiService.createApi().deleteSensorStateConfiguration(sensorStateIndicatorId)
    emit(result.toUiState())
}
