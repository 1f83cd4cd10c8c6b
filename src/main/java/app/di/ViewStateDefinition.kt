package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.AuthRepository
import app.settings.push.PushSettingsViewModel

internal object ViewStateDefinition : (Scope, ParametersHolder) -> PushSettingsViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PushSettingsViewModel {
        // AuthRepository is the single that NavigationModuleInit registers.
        return PushSettingsViewModel(scope.get())
    }
}
