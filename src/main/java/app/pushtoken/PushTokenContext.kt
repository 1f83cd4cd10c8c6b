package app.pushtoken

import android.content.Context

/**
 * Wraps an Android Context so push-token code can take it as one typed dependency.
 */
class PushTokenContext(val context: Context)
