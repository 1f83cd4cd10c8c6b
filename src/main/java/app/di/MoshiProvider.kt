package app.di

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * provides a new instance of Moshi and their adapters
 */
object MoshiProvider: (Scope, ParametersHolder) -> Moshi {
    /**
     * Matches Koin's definition signature; every resolution builds a fresh Moshi and ignores the
     * parameters.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Moshi {
        return MoshiFactory.invoke()
    }
}
