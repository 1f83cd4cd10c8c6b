package app.di

import app.repository.SensorRepository
import app.repository.SettingsServices
import app.alarmconfig.detail.AlarmConfigDetailViewModel

object ScreenStateDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> AlarmConfigDetailViewModel {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): AlarmConfigDetailViewModel {
        // SensorRepository is the single from CoreModuleInit, so this view model shares one
        // instance with the other config view models.
        return AlarmConfigDetailViewModel(scope.a(SettingsServices::class, null, null), scope.a(SensorRepository::class, null, null))
    }
}
