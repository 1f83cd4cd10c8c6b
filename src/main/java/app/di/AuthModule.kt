/*
 * Exposes the auth Koin module built from AuthModuleInit; @JvmField makes it a static field for
 * Java callers.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object AuthModule {
    @JvmField
    val module: Module = module(moduleDeclaration = AuthModuleInit)
}
