/*
 * Holds one Koin module, filled in by CoreModuleInit when this object initializes.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object CoreModule {
    @JvmField
    val module: Module = module(moduleDeclaration = CoreModuleInit)
}
