package app.di

import app.base.network.ApiBuilder
import app.repository.AuthServices
import app.auth2.AuthSession
import app.base.util.json.parsing.JsonParsingService

object RepositoryDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> AuthServices {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): AuthServices {
        // AuthSession is registered as a single in NavigationModuleInit, like AuthServices, so
        // every AuthServices call uses that one session.
        return AuthServices(scope.a(ApiBuilder::class, null, null), scope.a(AuthSession::class, null, null), scope.a(JsonParsingService::class, null, null))
    }
}
