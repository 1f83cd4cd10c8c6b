/*
 * Builds a ContextHolder around the Android context of the resolving Koin scope and ignores any
 * parameters.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.context.ContextHolder

object ContextHolderDefinition : (Scope, ParametersHolder) -> ContextHolder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ContextHolder {
        // Resolution fails unless Koin was started with an Android context.
        return ContextHolder(scope.androidContext())
    }
}
