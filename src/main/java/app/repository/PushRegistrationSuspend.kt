/*
 * Registers the device for push as a cold flow that emits Loading and then the registration call's
 * result as a UI state.
 */
package app.repository

import app.result.UiState
import de.dalsavel.shared.model.push.PushRegistrationRequestBody
import de.dalsavel.shared.model.push.PushRegistrationResponse
import kotlinx.coroutines.flow.flow
import app.result.toUiState

fun AuthRepository.registerPush(
    requestBody: PushRegistrationRequestBody,
) = flow<UiState<PushRegistrationResponse>> {
    emit(UiState.Loading())

    val result = apiService
        .createApi()
        .registerPush(
            requestBody
        )

    emit(result.toUiState())
}
