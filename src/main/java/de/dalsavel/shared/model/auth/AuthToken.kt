/*
 * Holds an access token and a refresh token together as one pair.
 */
package de.dalsavel.shared.model.auth

data class AuthToken(
    val accessToken: String,
    val refreshToken: String
)
