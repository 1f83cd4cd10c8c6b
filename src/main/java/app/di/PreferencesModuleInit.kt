package app.di

import android.content.SharedPreferences
import app.context.ContextHolder
import app.auth.storage.AuthTokenService
import org.koin.core.module.Module

/** Registers the token service, the context holder and the shared preferences as factories. */
object PreferencesModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        val storageDefinition = StorageDefinition
        // This is registered under AuthTokenService, the type that AuthSession asks for, although
        // StorageDefinition builds AuthTokenStore.
        module.factory<AuthTokenService>(definition = storageDefinition)
        val resourceProviderDefinition = ResourceProviderDefinition
        module.factory(definition = resourceProviderDefinition)
        val preferencesDefinition = PreferencesDefinition
        // This is a factory, yet Android's getSharedPreferences returns the same object for the
        // same name, so every request shares one preferences instance.
        module.factory(definition = preferencesDefinition)
    }
}
