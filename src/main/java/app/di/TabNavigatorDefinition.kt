/*
 * Koin definition that builds a TabNavigator with no arguments; NavigatorModuleInit registers it
 * as a single, so invoke runs once.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.tabs.TabNavigator

object TabNavigatorDefinition : (Scope, ParametersHolder) -> TabNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TabNavigator {
        // TabNavigator has no dependencies. As a single, it is shared with AppNavigatorImpl.
        return TabNavigator()
    }
}
