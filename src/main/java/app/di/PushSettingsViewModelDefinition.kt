/*
 * Koin definition for PushSettingsViewModel. SettingsScreensModule wraps it in a viewModel block,
 * so each ViewModelStoreOwner gets its own instance.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.AuthRepository
import app.settings.push.PushSettingsViewModel

internal object PushSettingsViewModelDefinition : (Scope, ParametersHolder) -> PushSettingsViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PushSettingsViewModel {
        // AuthRepository is the single that AuthModuleInit registers.
        return PushSettingsViewModel(scope.get())
    }
}
