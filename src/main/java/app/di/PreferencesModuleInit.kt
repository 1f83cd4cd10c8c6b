package app.di

import android.content.SharedPreferences
import app.context.ContextHolder
import app.auth.storage.AuthTokenService
import kotlin.reflect.KClass
import synthetic.outline.shared.helpers.OutlineHelper

/** Registers the token service, the context holder and the shared preferences as factories. */
object PreferencesModuleInit : (d0.a.c.k.a) -> Unit {

    override fun invoke(module: d0.a.c.k.a) {
        val storageDefinition = StorageDefinition
        val scopeQualifier = d0.a.c.n.b.f
        val factoryKind = d0.a.c.g.c.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        // This is registered under AuthTokenService, the type that AuthSession asks for, although
        // StorageDefinition builds AuthTokenServiceImpl.
        val tokenServiceDefinition = d0.a.c.g.a(scopeQualifier, AuthTokenService::class, null, storageDefinition, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(tokenServiceDefinition, module, j.a.a.a.f1.l.w0.V(tokenServiceDefinition.b_4, null, scopeQualifier), false)
        val resourceProviderDefinition = ResourceProviderDefinition
        val contextHolderDefinition = d0.a.c.g.a(scopeQualifier, ContextHolder::class, null, resourceProviderDefinition, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(contextHolderDefinition, module, j.a.a.a.f1.l.w0.V(contextHolderDefinition.b_4, null, scopeQualifier), false)
        val preferencesDefinition = PreferencesDefinition
        // This is a factory, yet Android's getSharedPreferences returns the same object for the
        // same name, so every request shares one preferences instance.
        val sharedPreferencesDefinition = d0.a.c.g.a(scopeQualifier, SharedPreferences::class, null, preferencesDefinition, factoryKind, secondaryTypes)
        OutlineHelper.registerFactory(sharedPreferencesDefinition, module, j.a.a.a.f1.l.w0.V(sharedPreferencesDefinition.b_4, null, scopeQualifier), false)
    }
}
