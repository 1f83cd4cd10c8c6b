/*
 * Exposes the navigation Koin module built from NavigatorModuleInit, as a static field for Java
 * callers.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object NavigatorModule {
    @JvmField
    val module: Module = module(moduleDeclaration = NavigatorModuleInit)
}
