package app.repository

import app.result.UiState
import de.dalsavel.shared.model.push.PushRegistrationRequestBody
import kotlinx.coroutines.flow.flow
import shared.core.result.mapping.toUiState

/**
 * Unlike login, nothing is saved locally; only the result reaches the collector.
 */
fun AuthServices.registerPush(
    requestBody: PushRegistrationRequestBody,
) = flow<UiState> {
    emit(UiState.Loading())

    val result = apiService
        .createApi()
        .registerPush(
            requestBody
        )

    emit(result.toUiState())
}
