/*
 * Koin definition for SensorRepository; invoke constructs a new repository, and whether it is
 * shared depends on how it is registered.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.citylink.api.CityLinkApiBuilder
import app.repository.SensorRepository

object SensorRepositoryDefinition : (Scope, ParametersHolder) -> SensorRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SensorRepository {
        // CoreModuleInit registers the SensorRepository built here as a single.
        return SensorRepository(scope.get())
    }
}
