package app.di

import app.json.JsonParsingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoshiServiceFactory : (Scope, ParametersHolder) -> JsonParsingService {
    override fun invoke(p1: Scope, p2: ParametersHolder): JsonParsingService {
        // Its single dependency comes from the scope by type; parameters are ignored.
        return JsonParsingService(p1.get())
    }
}
