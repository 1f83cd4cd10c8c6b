package app.repository

import app.result.UiState
import kotlinx.coroutines.flow.flow
import shared.core.result.mapping.toUiState

fun SettingsServices.getSensorStateIndicatorConfigurationDetailById(
    detailId: Long
) = flow<UiState> {
    // Loading comes first so collectors can show progress before the call.
    emit(UiState.Loading())

    val callResult =
        apiService.createApi().getSensorStateIndicatorConfigurationDetailById(detailId)

    emit(callResult.toUiState())
}
