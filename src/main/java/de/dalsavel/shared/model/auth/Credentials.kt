/*
 * Holds a username and a password, both as non-null strings.
 */
package de.dalsavel.shared.model.auth

data class Credentials(
    val username: String,
    val password: String
)
