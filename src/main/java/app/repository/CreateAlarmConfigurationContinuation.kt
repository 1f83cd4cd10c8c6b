package app.repository

import app.result.UiState
import app.result.toUiState
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationUpdateRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a new alarm configuration
 *
 * @param requestBody the request body containing the required configuration data to create a new alarm configuration
 *
 * @return a [Flow] of [UiState] representing the state of the operation
 */
fun SettingsRepository.createNewAlarmConfiguration(requestBody: AlarmConfigurationUpdateRequestBody): Flow<UiState<AlarmConfiguration>> =
    flow {
        // Emitted first so collectors can show progress before the request suspends.
        emit(UiState.Loading())
        // Each collection sends another create request, so collect once per new configuration.
        val result = cityLinkApiService.createApi().createAlarmConfiguration(requestBody)
        emit(result.toUiState())
    }
