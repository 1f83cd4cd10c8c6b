package app.di

import app.repository.SensorRepository
import app.repository.SettingsServices
import app.sensorstate.config2.SensorStateConfigViewModel

object FormStateDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> SensorStateConfigViewModel {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): SensorStateConfigViewModel {
        // SensorRepository is the single from CoreModuleInit, so every form shares one instance.
        return SensorStateConfigViewModel(scope.a(SettingsServices::class, null, null), scope.a(SensorRepository::class, null, null))
    }
}
