/*
 * Koin definition that builds AppNavigatorImpl from the application object and the TabNavigator
 * resolved from the scope. NavigatorModuleInit registers it as a single under AppNavigator, so it
 * runs once per container.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.AppNavigatorImpl
import app.navigation.tabs.TabNavigator
import de.dalsavel.core.CityLinkApp

object AppNavigatorImplDefinition : (Scope, ParametersHolder) -> AppNavigatorImpl {

    /**
     * Requires Koin to have been started with the CityLinkApp instance as its Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppNavigatorImpl {
        // The cast throws ClassCastException when the value is of any other type.
        val app = scope.androidContext() as CityLinkApp
        // TabNavigator is the single that NavigatorModuleInit registers, so the navigator shares
        // it.
        val tabNavigator: TabNavigator = scope.get()
        return AppNavigatorImpl(app, tabNavigator)
    }
}
