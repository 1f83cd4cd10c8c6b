package app.repository

import app.result.UiState
import app.result.toUiState
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Retrieves the alarm configurations
 *
 * @return a [Flow] of [UiState] representing the state of the operation
 */
fun SettingsRepository.getAlarmConfigurations(): Flow<UiState<List<AlarmConfiguration>>> = flow {
    emit(UiState.Loading())
    // The list is fetched again each time the flow is collected and is never cached here.
    val result = cityLinkApiService.createApi().getAlarmConfigurations()
    emit(result.toUiState())
}
