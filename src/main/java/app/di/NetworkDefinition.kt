package app.di

import app.sensors.detail.SensorDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each get() is resolved by the type of the constructor parameter in its position.
 */
object NetworkDefinition : Function2<Scope, DefinitionParameters, SensorDetailViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = SensorDetailViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
