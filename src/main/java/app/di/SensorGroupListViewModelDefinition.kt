/*
 * Koin definition for SensorGroupListViewModel; the object holds no state, so one definition
 * instance serves every resolution.
 */
package app.di

import app.sensorgroup.list.SensorGroupListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SensorGroupListViewModelDefinition : (Scope, ParametersHolder) -> SensorGroupListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SensorGroupListViewModel {
        // Its single dependency comes from the scope by type; parameters are ignored.
        return SensorGroupListViewModel(scope.get())
    }
}
