package app.di

import app.repository.AuthServices
import app.auth2.AuthSession
import login.LoginViewModel
import kotlin.reflect.KClass

/** Registers the login view model, the auth services and the auth session as singles. */
object NavigationModuleInit : (d0.a.c.k.a) -> Unit {

    override fun invoke(module: d0.a.c.k.a) {
        val apiServiceDefinition = ApiServiceDefinition
        val singletonKind = d0.a.c.g.c.Singleton
        val scopeQualifier = d0.a.c.n.b.f
        val secondaryTypes = emptyList<KClass<*>>()
        // Unlike the screen view models in CoreModuleInit, LoginViewModel is a single, so every
        // request shares one instance and its state.
        val loginDefinition = d0.a.c.g.a(scopeQualifier, LoginViewModel::class, null, apiServiceDefinition, singletonKind, secondaryTypes)
        val loginKey = j.a.a.a.f1.l.w0.V(loginDefinition.b_4, null, scopeQualifier)
        val loginFactory = d0.a.c.i.d(loginDefinition)
        module.a(loginKey, loginFactory, false)
        // a module created at start keeps its singletons for eager creation
        if (module.a) {
            module.b.add(loginFactory)
        }
        val repositoryDefinition = RepositoryDefinition
        val authServicesDefinition = d0.a.c.g.a(scopeQualifier, AuthServices::class, null, repositoryDefinition, singletonKind, secondaryTypes)
        val authServicesKey = j.a.a.a.f1.l.w0.V(authServicesDefinition.b_4, null, scopeQualifier)
        val authServicesFactory = d0.a.c.i.d(authServicesDefinition)
        module.a(authServicesKey, authServicesFactory, false)
        if (module.a) {
            module.b.add(authServicesFactory)
        }
        val apiClientDefinition = ApiClientDefinition
        // AuthSession needs the AuthTokenService registered in PreferencesModuleInit, so that
        // module must be loaded before the first AuthSession is built.
        val authSessionDefinition = d0.a.c.g.a(scopeQualifier, AuthSession::class, null, apiClientDefinition, singletonKind, secondaryTypes)
        val authSessionKey = j.a.a.a.f1.l.w0.V(authSessionDefinition.b_4, null, scopeQualifier)
        val authSessionFactory = d0.a.c.i.d(authSessionDefinition)
        module.a(authSessionKey, authSessionFactory, false)
        if (module.a) {
            module.b.add(authSessionFactory)
        }
    }
}
