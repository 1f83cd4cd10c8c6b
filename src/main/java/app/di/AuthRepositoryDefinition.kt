/*
 * Koin definition that builds AuthRepository from three constructor arguments, each resolved from
 * the scope by the type at its position.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.citylink.api.CityLinkApiBuilder
import app.repository.AuthRepository
import app.auth.AuthSession
import app.json.JsonParsingService

/**
 * AuthModuleInit registers this as a single, so invoke runs once per container.
 */
object AuthRepositoryDefinition : (Scope, ParametersHolder) -> AuthRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository {
        // AuthSession is registered as a single in AuthModuleInit, like AuthRepository, so
        // every AuthRepository call uses that one session.
        return AuthRepository(scope.get(), scope.get(), scope.get())
    }
}
