/*
 * IOException thrown by ConnectivityInterceptor when offline, with a fixed message.
 */
package app.interceptor

import java.io.IOException

class NoInternetException : IOException() {

    override val message: String = "No Internet Connection"
}
