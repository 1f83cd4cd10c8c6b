/*
 * Koin definition that builds HeaderInterceptor from one dependency resolved from the scope by
 * type; call-site parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.interceptor.HeaderInterceptor
import app.auth.AuthSession

object HeaderInterceptorDefinition : (Scope, ParametersHolder) -> HeaderInterceptor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderInterceptor {
        // HeaderInterceptor takes the AuthSession single from AuthModuleInit.
        return HeaderInterceptor(scope.get())
    }
}
