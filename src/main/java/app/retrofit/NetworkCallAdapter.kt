/*
 * Retrofit CallAdapter that reports successType as the body type to decode. It wraps each Call in
 * a NetworkCall, passing along the error-body converter and that type.
 */
package app.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import okhttp3.ResponseBody
import java.lang.reflect.Type

class NetworkCallAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Any> {

    override fun responseType(): Type = successType
    override fun adapt(call: Call<S>) = NetworkCall(call, errorBodyConverter, successType)
}
