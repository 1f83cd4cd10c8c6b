/*
 * Has the same two fields as AuthToken: an access token and a refresh token.
 */
package de.dalsavel.shared.model.auth

data class LoginResponse(
    val accessToken: String,
    val refreshToken: String
)
