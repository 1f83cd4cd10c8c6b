package app.di

import app.repository.AuthServices
import app.settings.push.PushSettingsViewModel

object ViewStateDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> PushSettingsViewModel {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): PushSettingsViewModel {
        // AuthServices is the single that NavigationModuleInit registers.
        return PushSettingsViewModel(scope.a(AuthServices::class, null, null))
    }
}
