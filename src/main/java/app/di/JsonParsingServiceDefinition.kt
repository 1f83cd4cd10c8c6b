/*
 * Koin definition for JsonParsingService; invoke constructs a new instance every time it is
 * called.
 */
package app.di

import app.json.JsonParsingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object JsonParsingServiceDefinition : (Scope, ParametersHolder) -> JsonParsingService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JsonParsingService {
        // Its single dependency comes from the scope by type; parameters are ignored.
        return JsonParsingService(scope.get())
    }
}
