/*
 * Koin definition for CreateAlarmConfigViewModel, whose two constructor arguments are resolved
 * from the scope by type. SettingsScreensModule wraps it in a viewModel block, so each owner gets
 * its own instance.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SensorRepository
import app.repository.SettingsRepository
import app.core.ui.settings.alarms.create.CreateAlarmConfigViewModel

object CreateAlarmConfigViewModelDefinition : (Scope, ParametersHolder) -> CreateAlarmConfigViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateAlarmConfigViewModel {
        // SensorRepository is the single from CoreModuleInit. SettingsRepository comes from
        // SettingsRepositoryDefinition.
        return CreateAlarmConfigViewModel(scope.get(), scope.get())
    }
}
