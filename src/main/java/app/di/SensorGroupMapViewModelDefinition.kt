/*
 * The invoke has an expression body, and its return type is inferred as SensorGroupMapViewModel,
 * matching Function2's third type argument.
 */
package app.di

import app.sensors.map.SensorGroupMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds SensorGroupMapViewModel from one dependency resolved in the scope.
 */
object SensorGroupMapViewModelDefinition : Function2<Scope, ParametersHolder, SensorGroupMapViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SensorGroupMapViewModel(scope.get())
}
