/*
 * Koin definition that builds AlarmConfigDetailViewModel, resolving both constructor arguments
 * from the scope by type; the parameters holder is ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SensorRepository
import app.repository.SettingsRepository
import app.alarmconfig.detail.AlarmConfigDetailViewModel

/**
 * As an object it holds no state, yet each call builds a new view model.
 */
object AlarmConfigDetailViewModelDefinition : (Scope, ParametersHolder) -> AlarmConfigDetailViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AlarmConfigDetailViewModel {
        // SensorRepository is the single from CoreModuleInit, so this view model shares one
        // instance with the other config view models.
        return AlarmConfigDetailViewModel(scope.get(), scope.get())
    }
}
