/*
 * Fetches one sensor state indicator configuration by its id as a flow that emits Loading and then
 * the request's result as a UI state.
 */
package app.repository

import app.result.UiState
import kotlinx.coroutines.flow.flow
import app.result.toUiState
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

fun SettingsRepository.getSensorStateIndicatorConfigurationDetailById(
    detailId: Long
) = flow<UiState<SensorStateIndicatorConfiguration>> {
    emit(UiState.Loading())

    val callResult =
        cityLinkApiService.createApi().getSensorStateConfiguration(detailId)

    emit(callResult.toUiState())
}
