package app.di

import app.repository.SensorRepository
import app.repository.SettingsServices
import app.alarmconfig.pager.CreateNewConfigSensorStateViewModel

object SearchStateDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> CreateNewConfigSensorStateViewModel {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): CreateNewConfigSensorStateViewModel {
        // SettingsServices comes from DatabaseDefinition, and SensorRepository is the single from
        // CoreModuleInit.
        return CreateNewConfigSensorStateViewModel(scope.a(SettingsServices::class, null, null), scope.a(SensorRepository::class, null, null))
    }
}
