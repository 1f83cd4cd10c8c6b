/*
 * Contract for storing and reading the access and refresh tokens, an authorization header and the
 * signed-in user, plus clearing tokens.
 */
package app.auth.storage

import de.dalsavel.shared.model.auth.User

interface AuthTokenService {
    fun saveAccessToken(token: String?)
    fun getAccessToken(): String?
    fun getAuthorizationHeader(): String?
    fun getRefreshToken(): String?
    fun saveRefreshToken(token: String?)
    fun getUser(): User?
    fun saveUser(user: User?)
    fun clearTokens()
}
