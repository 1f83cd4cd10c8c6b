package app.repository

import app.auth2.AuthenticationService
import app.citylink.api.CityLinkApiService
import app.json.JsonParsingService

/**
 * Bundles the services that auth-related suspend actions read directly.
 */
class AuthRepository (
    val cityLinkApiService: CityLinkApiService,
    val authenticationService: AuthenticationService,
    val jsonParsingService: JsonParsingService
)
