package app.di

import app.interceptor.HeaderInterceptor
import app.auth2.AuthSession

object MapperDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> HeaderInterceptor {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): HeaderInterceptor {
        // HeaderInterceptor takes the AuthSession single from NavigationModuleInit.
        return HeaderInterceptor(scope.a(AuthSession::class, null, null))
    }
}
