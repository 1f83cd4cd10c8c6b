/*
 * Implements the token service on one private SharedPreferences file, keeping tokens as plain
 * strings and the user as JSON through the parsing service. Every write uses apply, so it lands in
 * memory at once and reaches disk asynchronously. Reads return null when a key is absent.
 */
package app.auth.storage

import android.content.Context
import android.content.SharedPreferences
import app.json.JsonParsingService
import de.dalsavel.shared.model.auth.User

class AuthTokenStore(
    context: Context,
    private val jsonParsingService: JsonParsingService
) : AuthTokenService {

    /**
     * Every key and the file name carry this suffix, so changing it leaves values saved under the
     * old names unreachable.
     */
    private val appPrefix: String = "swms"
    private val preferencesName: String = "city_link_preferences_$appPrefix"
    private val accessTokenKey: String = "access_token_$appPrefix"
    private val refreshTokenKey: String = "refresh_token_$appPrefix"
    private val userKey: String = "user_$appPrefix"
    private val preferences: SharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    override fun saveAccessToken(token: String?) {
        preferences.edit().putString(accessTokenKey, token).apply()
    }

    override fun getAuthorizationHeader(): String? {
        val authToken = getAccessToken()
        // Null when no access token is stored; otherwise the token with a "Bearer " prefix, so
        // "abc" gives "Bearer abc".
        return authToken?.let { "Bearer $it" }
    }

    override fun saveUser(user: User?) {
        // A null user stores null, and putString with null removes the key.
        val json = if (user != null) jsonParsingService.toJson(user) else null
        preferences.edit().putString(userKey, json).apply()
    }

    override fun getUser(): User? {
        val userString = preferences.getString(userKey, null)
        return jsonParsingService.fromJson(userString, User::class.java)
    }

    override fun saveRefreshToken(token: String?) {
        preferences.edit().putString(refreshTokenKey, token).apply()
    }

    override fun getRefreshToken(): String? {
        return preferences.getString(refreshTokenKey, null)
    }

    override fun clearTokens() {
        // Only the two token keys are removed; the saved user stays in the file.
        preferences.edit().remove(accessTokenKey).remove(refreshTokenKey).apply()
    }

    override fun getAccessToken(): String? {
        return preferences.getString(accessTokenKey, null)
    }

}
