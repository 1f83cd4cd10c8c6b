package app.repository

import app.result.UiState
import kotlinx.coroutines.flow.flow
import shared.core.result.mapping.toUiState

/**
 * Emits Loading, then the call's result state, on every collection.
 */
fun SettingsServices.getSensorStateIndicatorConfigurations() = flow<UiState> {
    emit(UiState.Loading())

    val callResult = apiService.createApi().getSensorStateIndicatorConfigurations()

    emit(callResult.toUiState())
}
