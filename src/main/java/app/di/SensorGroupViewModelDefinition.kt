/*
 * Koin definition for SensorGroupViewModel, built from three scope lookups, so a change to its
 * constructor needs a matching change to the get() calls.
 */
package app.di

import app.sensorgroup.ui.SensorGroupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SensorGroupViewModelDefinition : (Scope, ParametersHolder) -> SensorGroupViewModel {
    /**
     * Both arguments are resolved from the scope by type; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SensorGroupViewModel {
        return SensorGroupViewModel(scope.get(), scope.get(), scope.get())
    }
}
