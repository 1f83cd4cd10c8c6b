package app.di

import android.content.SharedPreferences
import app.context.ContextHolder
import app.auth.storage.AuthTokenService
import org.koin.core.module.Module

/** Registers the token service, the context holder and the shared preferences as factories. */
object PreferencesModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        val authTokenStoreDefinition = AuthTokenStoreDefinition
        // This is registered under AuthTokenService, the type that AuthSession asks for, although
        // AuthTokenStoreDefinition builds AuthTokenStore.
        module.factory<AuthTokenService>(definition = authTokenStoreDefinition)
        val contextHolderDefinition = ContextHolderDefinition
        module.factory(definition = contextHolderDefinition)
        val sharedPreferencesDefinition = SharedPreferencesDefinition
        // This is a factory, yet Android's getSharedPreferences returns the same object for the
        // same name, so every request shares one preferences instance.
        module.factory(definition = sharedPreferencesDefinition)
    }
}
