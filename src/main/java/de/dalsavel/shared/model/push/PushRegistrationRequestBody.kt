package de.dalsavel.shared.model.push

/**
 * @param token The push device token to register
 */
data class PushRegistrationRequestBody(
    val token: String
)
