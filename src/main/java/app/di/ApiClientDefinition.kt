package app.di

import app.auth2.AuthSession
import app.auth.storage.AuthTokenService

object ApiClientDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> AuthSession {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): AuthSession {
        // AuthTokenService is a factory in PreferencesModuleInit, but this single keeps the
        // instance it was built with.
        return AuthSession(scope.a(AuthTokenService::class, null, null))
    }
}
