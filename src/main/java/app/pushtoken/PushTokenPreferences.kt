/*
 * Holds a Context, the preferences file name and the keys for the push token and its registered
 * flag.
 */
package app.pushtoken

import android.content.Context

class PushTokenPreferences(val context: Context) {

    val preferencesName = "push_token_store"
    val pushTokenKey = "push_token"
    val registeredKey = "is_registered"
}
