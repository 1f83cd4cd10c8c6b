package app.di

import app.main.NotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationsViewModelDefinition : (Scope, ParametersHolder) -> NotificationsViewModel {
    /**
     * Both arguments are resolved from the scope by type; passed parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationsViewModel {
        return NotificationsViewModel(p1.get(), p1.get())
    }
}
