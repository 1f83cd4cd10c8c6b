package app.repository

import app.result.UiState
import app.result.toUiState
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Retrieves the details of the alarm configuration by a given configurationId
 *
 * @return a [Flow] of [UiState] representing the state of the operation
 */
fun SettingsRepository.getAlarmConfiguration(configurationId: Int): Flow<UiState<AlarmConfiguration>> = flow {
    emit(UiState.Loading())
    val result = cityLinkApiService.createApi().getAlarmConfiguration(configurationId)
    // Whatever the call returns is handed to toUiState; this function does not inspect it.
    emit(result.toUiState())
}
