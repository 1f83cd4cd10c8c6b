/*
 * Koin definition for SensorStateConfigurationsViewModel, whose single constructor argument is
 * resolved by type. SettingsScreensModule registers it through viewModel, so every owner gets its
 * own.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.sensorstate.config.list.SensorStateConfigurationsViewModel

object SensorStateConfigurationsViewModelDefinition : (Scope, ParametersHolder) -> SensorStateConfigurationsViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SensorStateConfigurationsViewModel {
        // Only SettingsRepository is needed here. Unlike the config form, the list view model takes
        // no SensorRepository.
        return SensorStateConfigurationsViewModel(scope.get())
    }
}
