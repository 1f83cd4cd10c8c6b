package app.di

import app.base.network.ApiBuilder
import app.repository.SettingsServices

object DatabaseDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> SettingsServices {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): SettingsServices {
        // SettingsServices takes the same ApiBuilder type as SensorRepository and AuthServices.
        return SettingsServices(scope.a(ApiBuilder::class, null, null))
    }
}
