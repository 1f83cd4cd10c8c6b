package app.di

import app.repository.AuthRepository
import app.auth.AuthSession
import login.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** Registers the login view model, the auth services and the auth session as singles. */
object NavigationModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        val apiServiceDefinition = ApiServiceDefinition
        // Unlike the screen view models in CoreModuleInit, LoginViewModel is created for its
        // screen: LoginFragment gets it with `by viewModel()`.
        module.viewModel(definition = apiServiceDefinition)
        val repositoryDefinition = RepositoryDefinition
        module.single(definition = repositoryDefinition)
        val apiClientDefinition = ApiClientDefinition
        // AuthSession needs the AuthTokenService registered in PreferencesModuleInit, so that
        // module must be loaded before the first AuthSession is built.
        module.single(definition = apiClientDefinition)
    }
}
