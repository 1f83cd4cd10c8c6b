/*
 * Exposes push unregistration as a cold flow, so each collection runs a new UnregisterPushSuspend
 * that reads apiService from this repository.
 */
package app.repository

import app.auth.AuthSession
import app.citylink.api.CityLinkApiBuilder
import app.json.JsonParsingService
import app.result.UiState
import kotlinx.coroutines.flow.flow

class AuthRepository (
    val apiService: CityLinkApiBuilder,
    val authenticationService: AuthSession,
    val jsonParsingService: JsonParsingService
) {

    fun unregisterPush() = flow<UiState<Unit>> { UnregisterPushSuspend(this@AuthRepository).invoke(this) }
}
