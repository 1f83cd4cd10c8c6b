package app.di

import app.base.session.auth.token.AuthTokenServiceImpl
import app.base.util.json.parsing.JsonParsingService

object StorageDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> AuthTokenServiceImpl {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): AuthTokenServiceImpl {
        // This builds the implementation, but PreferencesModuleInit registers it under the
        // AuthTokenService type.
        return AuthTokenServiceImpl(j.a.a.a.f1.l.w0.b(scope), scope.a(JsonParsingService::class, null, null))
    }
}
