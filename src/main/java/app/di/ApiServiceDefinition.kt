package app.di

import app.repository.AuthServices
import login.LoginViewModel

object ApiServiceDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> LoginViewModel {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): LoginViewModel {
        // AuthServices is the single that NavigationModuleInit registers.
        return LoginViewModel(scope.a(AuthServices::class, null, null))
    }
}
