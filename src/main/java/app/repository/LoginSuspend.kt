/*
 * Logs in as a cold flow that first emits Loading and then calls the login endpoint. On success it
 * marks the session logged in and stores both tokens. It also stores the user parsed from the JWT
 * body of the access token.
 */
package app.repository

import app.result.NetworkResult
import app.result.UiState
import de.dalsavel.shared.model.auth.Credentials
import de.dalsavel.shared.model.auth.JWTUtils
import de.dalsavel.shared.model.auth.LoginResponse
import de.dalsavel.shared.model.auth.User
import kotlinx.coroutines.flow.flow
import app.result.toUiState

fun AuthRepository.login(credentials: Credentials) = flow<UiState<LoginResponse>> {
    emit(UiState.Loading())

    val callResult = this@login.apiService.createApi().login(credentials)

    if (callResult is NetworkResult.Success) {
        // postValue may be called from whichever background thread collects the flow.
        this@login.authenticationService.loggedIn.postValue(true)
        this@login.authenticationService.tokenService.saveAccessToken(callResult.body.accessToken)
        this@login.authenticationService.tokenService.saveRefreshToken(callResult.body.refreshToken)

        val jwtBodyString = JWTUtils.getJwtBody(callResult.body.accessToken)
        val jwtBody = jsonParsingService.fromJson(jwtBodyString, User::class.java)
        this@login.authenticationService.tokenService.saveUser(jwtBody)
    }

    // Failed results are emitted as well, so collectors see an error state after Loading.
    emit(callResult.toUiState())
}
