/*
 * Declaration block that AuthModule runs once when it builds its module. The definitions it adds
 * resolve their own dependencies only when first requested, not while this block runs.
 */
package app.di

import app.repository.AuthRepository
import app.auth.AuthSession
import login.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** Registers the login view model, the auth services and the auth session as singles. */
object AuthModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Unlike the screen view models in CoreModuleInit, LoginViewModel is created for its
        // screen: LoginFragment gets it with `by viewModel()`.
        module.viewModel(definition = LoginViewModelDefinition)
        // As a single it is built on first request and then reused, so every consumer of
        // AuthRepository shares one instance.
        module.single(definition = AuthRepositoryDefinition)
        // AuthSession needs the AuthTokenService registered in PreferencesModuleInit, so that
        // module must be loaded before the first AuthSession is built.
        module.single(definition = AuthSessionDefinition)
    }
}
