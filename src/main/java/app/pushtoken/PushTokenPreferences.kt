package app.pushtoken

import android.content.Context

class PushTokenPreferences(private val context: Context) {

    /**
     * Changing these names leaves values written earlier unreadable.
     */
    private val prefsName = "push_token_store"
    private val pushTokenKey = "push_token"
    private val isRegisteredKey = "is_registered"
}
