/*
 * Updates the alarm configuration with the given id as a flow. It emits Loading, sends the request
 * body to the update endpoint, and then emits the result as a UI state. Because the flow is cold,
 * each collection sends the update again.
 */
package app.repository

import app.result.UiState
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationUpdateRequestBody
import kotlinx.coroutines.flow.flow
import app.result.toUiState

fun SettingsRepository.updateAlarmConfiguration(
    configId: Int,
    requestBody: AlarmConfigurationUpdateRequestBody
) = flow<UiState<AlarmConfiguration>> {
    emit(UiState.Loading())

    val callResult =
        cityLinkApiService
            .createApi()
            .updateAlarmConfiguration(
                configId,
                requestBody
            )

    emit(callResult.toUiState())
}
