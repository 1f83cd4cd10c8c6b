/*
 * Retrofit adapter factory for methods returning Call or Deferred of NetworkResult<S, E>. It
 * builds a NetworkCallAdapter for S, along with a converter for the error body type E. Any other
 * return type yields null, so another factory can handle it.
 */
package app.retrofit

import app.result.NetworkResult
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class NetworkCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Throws IllegalStateException for any raw return type, even one this factory would
        // otherwise pass over.
        check(returnType is ParameterizedType) { "$returnType must be parameterized." + " Raw types are not supported" }

        val containerType = getParameterUpperBound(0, returnType)

        // Returning null lets Retrofit try its other adapter factories.
        if (getRawType(containerType) != NetworkResult::class.java) {
            return null
        }

        check(containerType is ParameterizedType) { "$containerType must be parameterized." + " Raw types are not supported" }

        // Example: Call<NetworkResult<User, ApiError>> gives successBodyType User and
        // errorBodyType ApiError.
        val successBodyType = getParameterUpperBound(0, containerType)
        val errorBodyType = getParameterUpperBound(1, containerType)
        // Passing null skips no converter factory, so the first registered converter able to read
        // errorBodyType is used.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorBodyType, annotations)

        return when (getRawType(returnType)) {
            Deferred::class.java -> NetworkCallAdapter<Any, Any>(successBodyType, errorBodyConverter)
            Call::class.java -> NetworkCallAdapter<Any, Any>(successBodyType, errorBodyConverter)
            else -> null
        }
    }
}
