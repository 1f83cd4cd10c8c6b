package app.repository

import app.result.UiState
import app.result.toUiState
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Retrieves the alarm configuration icons
 *
 * @return a [Flow] of [UiState] representing the state of the operation
 */
fun SettingsRepository.getAlarmConfigurationIcons(): Flow<UiState<List<AlarmConfigurationIcon>>> = flow {
    emit(UiState.Loading())
    // Takes no arguments, so every collection repeats the same request.
    val result = cityLinkApiService.createApi().getAlarmConfigurationIcons()
    emit(result.toUiState())
}
