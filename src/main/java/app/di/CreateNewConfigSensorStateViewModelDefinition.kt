/*
 * Koin definition for CreateNewConfigSensorStateViewModel, resolving both constructor arguments by
 * type. SettingsScreensModule registers it through viewModel, so each owning screen receives its
 * own instance.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SensorRepository
import app.repository.SettingsRepository
import app.alarmconfig.pager.CreateNewConfigSensorStateViewModel

object CreateNewConfigSensorStateViewModelDefinition : (Scope, ParametersHolder) -> CreateNewConfigSensorStateViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateNewConfigSensorStateViewModel {
        // SettingsRepository comes from SettingsRepositoryDefinition, and SensorRepository is the single from
        // CoreModuleInit.
        return CreateNewConfigSensorStateViewModel(scope.get(), scope.get())
    }
}
