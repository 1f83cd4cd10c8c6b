/*
 * Koin definition for AlarmConfigurationsViewModel, whose one constructor argument is resolved
 * from the scope by type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import settings.alarmconfig.list.AlarmConfigurationsViewModel

object AlarmConfigurationsViewModelDefinition : (Scope, ParametersHolder) -> AlarmConfigurationsViewModel {

    /**
     * Runs once for each view model created through SettingsScreensModule's viewModel block.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlarmConfigurationsViewModel {
        // SettingsRepository is the instance that SettingsRepositoryDefinition builds from ApiBuilder.
        return AlarmConfigurationsViewModel(scope.get())
    }
}
