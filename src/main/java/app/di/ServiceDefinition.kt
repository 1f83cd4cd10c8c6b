package app.di

import app.sensors.map.SensorGroupMapViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds SensorGroupMapViewModel from one dependency resolved in the scope.
 */
object ServiceDefinition : Function2<Scope, DefinitionParameters, SensorGroupMapViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SensorGroupMapViewModel(scope.get())
}
