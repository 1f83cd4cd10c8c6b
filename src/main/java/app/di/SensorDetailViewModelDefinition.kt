/*
 * Koin definition for SensorDetailViewModel, declared as Function2, which is the same type as a
 * (Scope, ParametersHolder) lambda; the parametersHolder argument is ignored.
 */
package app.di

import app.sensor.SensorDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() is resolved by the type of the constructor parameter in its position.
 */
object SensorDetailViewModelDefinition : Function2<Scope, ParametersHolder, SensorDetailViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SensorDetailViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
