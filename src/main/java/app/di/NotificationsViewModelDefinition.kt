/*
 * Koin definition for NotificationsViewModel; each invocation constructs a new instance, and its
 * lifetime is set where the definition is registered.
 */
package app.di

import app.main.NotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationsViewModelDefinition : (Scope, ParametersHolder) -> NotificationsViewModel {
    /**
     * Both arguments are resolved from the scope by type; passed parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsViewModel {
        return NotificationsViewModel(scope.get(), scope.get())
    }
}
