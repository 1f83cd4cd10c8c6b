/*
 * Contract to request and read a push token and to read and set whether it is registered.
 */
package app.pushtoken

interface PushTokenStore {
    fun getPushToken(): String?
    fun isRegistered(): Boolean
    fun setRegistered(registered: Boolean)
    fun requestPushToken()
}
