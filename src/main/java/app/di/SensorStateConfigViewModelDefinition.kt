/*
 * Koin definition for SensorStateConfigViewModel, with both constructor arguments resolved by
 * type. SettingsScreensModule registers it through viewModel, so each owning screen gets its own
 * instance.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SensorRepository
import app.repository.SettingsRepository
import app.sensorstate.config.SensorStateConfigViewModel

object SensorStateConfigViewModelDefinition : (Scope, ParametersHolder) -> SensorStateConfigViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SensorStateConfigViewModel {
        // SensorRepository is the single from CoreModuleInit, so every form shares one instance.
        return SensorStateConfigViewModel(scope.get(), scope.get())
    }
}
