/*
 * Koin definition for LoginViewModel, internal to this Kotlin module; AuthModuleInit passes it to
 * module.viewModel.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.AuthRepository
import login.LoginViewModel

internal object LoginViewModelDefinition : (Scope, ParametersHolder) -> LoginViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel {
        // AuthRepository is the single that AuthModuleInit registers.
        return LoginViewModel(scope.get())
    }
}
