/*
 * Builds the app's Koin module, with its definitions registered by AppModuleInit.
 */
package app.di

import org.koin.dsl.module

val appModule = module(moduleDeclaration = AppModuleInit)
