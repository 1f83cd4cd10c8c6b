/*
 * Koin definition that returns whatever MoshiFactory builds; no lookups are made in the scope.
 */
package app.di

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * provides a new instance of Moshi and their adapters
 */
object MoshiDefinition: (Scope, ParametersHolder) -> Moshi {
    /**
     * Matches Koin's definition signature; every resolution builds a fresh Moshi and ignores the
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Moshi {
        return MoshiFactory.invoke()
    }
}
