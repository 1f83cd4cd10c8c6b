package app.di

import app.mobile.service.parsing.json.JsonParsingServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoshiServiceFactory : (Scope, ParametersHolder) -> JsonParsingServiceImpl {
    override fun invoke(p1: Scope, p2: ParametersHolder): JsonParsingServiceImpl {
        // Its single dependency comes from the scope by type; parameters are ignored.
        return JsonParsingServiceImpl(p1.get())
    }
}
