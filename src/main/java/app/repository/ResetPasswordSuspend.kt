/*
 * Requests a password reset as a flow that emits Loading and then the call's outcome as a UI state
 * with no payload.
 */
package app.repository

import app.result.UiState
import de.dalsavel.shared.model.auth.ForgotPasswordRequestBody
import kotlinx.coroutines.flow.flow
import app.result.toUiState

fun AuthRepository.resetPassword(
    requestBody: ForgotPasswordRequestBody,
) = flow<UiState<Unit>> {
    emit(UiState.Loading())

    val result = apiService
        .createApi()
        .resetPassword(
            requestBody
        )

    emit(result.toUiState())
}
