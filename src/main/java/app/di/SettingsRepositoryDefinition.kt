/*
 * Koin definition for SettingsRepository. SettingsScreensModule registers it as a single, so this
 * runs once per container and its result is shared.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.citylink.api.CityLinkApiBuilder
import app.repository.SettingsRepository

object SettingsRepositoryDefinition : (Scope, ParametersHolder) -> SettingsRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRepository {
        // SettingsRepository takes the same ApiBuilder type as SensorRepository and AuthRepository.
        return SettingsRepository(scope.get())
    }
}
