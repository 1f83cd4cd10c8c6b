package app.repository

import app.result.UiState
import kotlinx.coroutines.flow.flow
import app.result.toUiState

fun SettingsRepository.getSensorStateIndicatorConfigurationDetailById(
    detailId: Long
) = flow<UiState<*>> {
    // Loading comes first so collectors can show progress before the call.
    emit(UiState.Loading())

    val callResult =
        cityLinkApiService.createApi().getSensorStateConfiguration(detailId)

    emit(callResult.toUiState())
}
