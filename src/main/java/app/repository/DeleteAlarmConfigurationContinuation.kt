package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Deletes an existing alarm configuration
 * @param alarmConfigurationId the ID of the alarm configuration to delete
 *
 * @return a [Flow] that emits [UiState] to represent the result of the operation
 */
fun SettingsRepository.deleteAlarmConfiguration(alarmConfigurationId: Int): Flow<UiState<Unit>> = flow {
    emit(UiState.Loading())
    // The flow is cold: nothing is deleted until it is collected, and each collection repeats the
    // call.
    val result = cityLinkApiService.createApi().deleteAlarmConfiguration(alarmConfigurationId)
    emit(result.toUiState())
}
