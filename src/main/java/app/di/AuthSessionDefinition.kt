/*
 * Koin definition that builds AuthSession around one dependency resolved from the scope by type;
 * the parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.AuthSession
import app.auth.storage.AuthTokenService

/**
 * Registered as a single in AuthModuleInit.
 */
object AuthSessionDefinition : (Scope, ParametersHolder) -> AuthSession {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthSession {
        // AuthTokenService is a factory in PreferencesModuleInit, but this single keeps the
        // instance it was built with.
        return AuthSession(scope.get())
    }
}
