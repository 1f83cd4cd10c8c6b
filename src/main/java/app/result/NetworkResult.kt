/*
 * Describes how a network call ended: a success body, a server error whose body may be absent, a
 * transport IOException, or any other Throwable.
 */
package app.result

import java.io.IOException

import okhttp3.Headers

/**
 * Covariant T and U let each case fill the side it lacks with Nothing, so every case fits any
 * NetworkResult.
 */
sealed class NetworkResult<out T : Any, out U : Any> {

    /**
     * Successful Response
     */
    data class Success<out T : Any>(val body: T, val headers: Headers? = null, val code: Int) : NetworkResult<T, Nothing>()


    /**
     * Error Response
     */
    data class ServerError<out U : Any>(val body: U?, val code: Int, val headers: Headers? = null) : NetworkResult<Nothing, U>()


    /**
     * Network Error Response
     */
    data class NetworkError(val error: IOException) : NetworkResult<Nothing, Nothing>()


    /**
     * Unknown Error Response
     */
    data class UnknownError(val error: Throwable) : NetworkResult<Nothing, Nothing>()


}
