package app.di

import app.sensorgroup.ui.SensorGroupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SensorGroupViewModelDefinition : (Scope, ParametersHolder) -> SensorGroupViewModel {
    /**
     * Both arguments are resolved from the scope by type; parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SensorGroupViewModel {
        return SensorGroupViewModel(p1.get(), p1.get(), p1.get())
    }
}
