/*
 * Wraps only a username, the sole field of this request body.
 */
package de.dalsavel.shared.model.auth

data class ForgotPasswordRequestBody(
    val username: String
)
