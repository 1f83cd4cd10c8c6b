package de.dalsavel.shared.model.push

import java.util.Date

/**
 * @param lastRegisteredAt When the token has last been registered
 * @param token The push device token
 */
data class PushRegistrationResponse(
    val lastRegisteredAt: Date,
    val token: String
)
