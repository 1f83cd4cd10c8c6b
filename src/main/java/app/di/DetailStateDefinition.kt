package app.di

import app.repository.SensorRepository
import app.repository.SettingsServices
import app.core.ui.settings.alarms.create.CreateAlarmConfigViewModel

object DetailStateDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> CreateAlarmConfigViewModel {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): CreateAlarmConfigViewModel {
        // SensorRepository is the single from CoreModuleInit. SettingsServices comes from
        // DatabaseDefinition.
        return CreateAlarmConfigViewModel(scope.a(SettingsServices::class, null, null), scope.a(SensorRepository::class, null, null))
    }
}
