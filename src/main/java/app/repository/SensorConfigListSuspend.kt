/*
 * Fetches the list of sensor state indicator configurations as a flow that emits Loading and then
 * the request's result as a UI state.
 */
package app.repository

import app.result.UiState
import kotlinx.coroutines.flow.flow
import app.result.toUiState
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

fun SettingsRepository.getSensorStateConfigurations() = flow<UiState<List<SensorStateIndicatorConfiguration>>> {
    emit(UiState.Loading())

    val callResult = cityLinkApiService.createApi().getSensorStateConfigurations()

    emit(callResult.toUiState())
}
