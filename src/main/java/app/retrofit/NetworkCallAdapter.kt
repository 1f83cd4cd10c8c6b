package app.retrofit

import e0.d
import e0.e
import e0.l
import okhttp3.ResponseBody
import java.lang.reflect.Type

class NetworkCallAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: l<ResponseBody, E>
) : e<S, Any> {

    override fun a(): Type = successType
    /**
     * Every call is wrapped in a NetworkCall that carries the success type and the error body
     * converter.
     */
    override fun b(call: d<S>) = NetworkCall(call, errorBodyConverter, successType)
}
