/*
 * Koin definition for SensorPairViewModel, written as a Function2 object with an expression body;
 * each call yields a new view model.
 */
package app.di

import app.sensor.pair.SensorPairViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SensorPairViewModel; the definition parameters are ignored and only scope lookups are
 * used.
 */
object SensorPairViewModelDefinition : Function2<Scope, ParametersHolder, SensorPairViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SensorPairViewModel(scope.get())
}
