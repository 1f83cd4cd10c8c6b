/*
 * Koin definition for SensorSelectViewModel, written as a Function2 object whose expression-bodied
 * invoke returns a new view model per call.
 */
package app.di

import app.sensor.select.SensorSelectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SensorSelectViewModel from one scoped dependency; call-site parameters go unused.
 */
object SensorSelectViewModelDefinition : Function2<Scope, ParametersHolder, SensorSelectViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
         SensorSelectViewModel(scope.get())

}
