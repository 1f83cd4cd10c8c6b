package app.di

import app.repository.SettingsServices
import settings.alarmconfig.list.AlarmConfigurationsViewModel

object ViewModelFactoryDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> AlarmConfigurationsViewModel {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): AlarmConfigurationsViewModel {
        // SettingsServices is the instance that DatabaseDefinition builds from ApiBuilder.
        return AlarmConfigurationsViewModel(scope.a(SettingsServices::class, null, null))
    }
}
