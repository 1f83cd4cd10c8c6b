package app.repository

import app.result.UiState
import kotlinx.coroutines.flow.flow
import app.result.toUiState

/**
 * Emits Loading, then the call's result state, on every collection.
 */
fun SettingsRepository.getSensorStateConfigurations() = flow<UiState<*>> {
    emit(UiState.Loading())

    val callResult = cityLinkApiService.createApi().getSensorStateConfigurations()

    emit(callResult.toUiState())
}
