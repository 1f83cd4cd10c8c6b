/*
 * Holds only an access token; unlike LoginResponse, it carries no refresh token.
 */
package de.dalsavel.shared.model.auth

data class RefreshTokenResponse(
    val accessToken: String
)
