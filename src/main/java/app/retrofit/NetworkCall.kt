/*
 * Adapts a Retrofit call into one whose response is always successful and whose body classifies
 * the real outcome. Callers then branch on NetworkResult instead of on exceptions and HTTP codes.
 * Both enqueue and execute go through the two toResult overloads. Every other Call method forwards
 * to the wrapped delegate, so cancelling or inspecting the wrapper acts on the real request.
 */
package app.retrofit

import app.result.NetworkResult
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * Wraps a Retrofit call so that every outcome arrives as a successful response carrying a
 * [NetworkResult]: 2xx is Success (an empty body counts as Unit), any other status a ServerError
 * with the error body as far as it converts, an IOException a NetworkError and anything else an
 * UnknownError.
 */
class NetworkCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>,
    private val successType: Type,
) : Call<NetworkResult<S, E>> {

    override fun enqueue(callback: Callback<NetworkResult<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // Failures are reported through onResponse too, so the caller's onFailure is never
                // called by this wrapper.
                callback.onResponse(this@NetworkCall, Response.success(toResult(throwable)))
            }
        })
    }

    override fun execute(): Response<NetworkResult<S, E>> =
        Response.success(try { toResult(delegate.execute()) } catch (t: Throwable) { toResult(t) })

    @Suppress("UNCHECKED_CAST")
    private fun toResult(response: Response<S>): NetworkResult<S, E> {
        if (response.isSuccessful) {
            // An empty 2xx body, as with 204, is accepted only when the declared success type is
            // Unit or Any. For any other type it becomes an UnknownError instead of a Success with
            // a null body.
            val body = response.body() ?: if (successType == Unit::class.java || successType == Any::class.java) Unit as S
                else return NetworkResult.UnknownError(IllegalStateException("Response body is empty"))
            return NetworkResult.Success(body, response.headers(), response.code())
        }
        // A body the converter cannot parse gives a ServerError with a null body; the status code
        // and headers are kept either way.
        val errorBody = response.errorBody()?.let { error ->
            try { errorConverter.convert(error) } catch (e: Exception) { null }
        }
        return NetworkResult.ServerError(errorBody, response.code(), response.headers())
    }

    private fun toResult(throwable: Throwable): NetworkResult<S, E> = when (throwable) {
        is IOException -> NetworkResult.NetworkError(throwable)
        else -> NetworkResult.UnknownError(throwable)
    }

    /**
     * A Retrofit call runs only once, so a clone wraps a fresh clone of the delegate with the same
     * converter and type.
     */
    override fun clone(): Call<NetworkResult<S, E>> = NetworkCall(delegate.clone(), errorConverter, successType)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
