package app.di

import app.repository.SettingsServices
import app.sensorstate.config.list.SensorStateConfigurationsViewModel

object ListStateDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> SensorStateConfigurationsViewModel {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): SensorStateConfigurationsViewModel {
        // Only SettingsServices is needed here. Unlike the config form, the list view model takes
        // no SensorRepository.
        return SensorStateConfigurationsViewModel(scope.a(SettingsServices::class, null, null))
    }
}
