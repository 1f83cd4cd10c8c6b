package app.retrofit

import app.result.NetworkResult
import e0.d
import e0.e
import e0.g0
import e0.k0
import w.a.f0
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class NetworkCallAdapterFactory : e.a() {

    override fun a(returnType: Type, annotations: Array<out Annotation>, retrofit: g0): e<*, *>? {
        check(returnType is ParameterizedType) { "$returnType must be parameterized." + " Raw types are not supported" }

        val containerType = k0.e(0, returnType)

        // Only NetworkResult containers are handled here. Any other container type returns null.
        if (k0.f(containerType) != NetworkResult::class.java) {
            return null
        }

        check(containerType is ParameterizedType) { "$containerType must be parameterized." + " Raw types are not supported" }

        // Type argument 0 is the success body and argument 1 the error body, e.g.
        // NetworkResult<User, ApiError>.
        val successBodyType = k0.e(0, containerType)
        val errorBodyType = k0.e(1, containerType)
        val errorBodyConverter = retrofit.c<Any>(null, errorBodyType, annotations)

        // Both accepted outer types get the same adapter. Any other outer type returns null.
        return when (k0.f(returnType)) {
            f0::class.java -> NetworkCallAdapter<Any, Any>(successBodyType, errorBodyConverter)
            d::class.java -> NetworkCallAdapter<Any, Any>(successBodyType, errorBodyConverter)
            else -> null
        }
    }
}
