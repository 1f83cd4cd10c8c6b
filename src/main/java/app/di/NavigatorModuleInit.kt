/*
 * Declaration block that NavigatorModule runs when it builds its module. Because singles are
 * created on first request, AppNavigatorImplDefinition finds the TabNavigator single whichever of
 * the two is declared first.
 */
package app.di

import app.navigation.AppNavigator
import app.navigation.tabs.TabNavigator
import org.koin.core.module.Module

/** Registers the tab navigator and the app navigator as singles. */
object NavigatorModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        // TabNavigator is a single, so AppNavigatorImpl and every other caller get the same
        // navigator.
        module.single(definition = TabNavigatorDefinition)
        // This is registered under the AppNavigator type, while AppNavigatorImplDefinition builds
        // AppNavigatorImpl around the TabNavigator single above.
        module.single<AppNavigator>(definition = AppNavigatorImplDefinition)
    }
}
