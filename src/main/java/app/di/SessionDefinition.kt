package app.di

import app.base.network.ApiBuilder
import app.repository.SensorRepository

object SessionDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> SensorRepository {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): SensorRepository {
        // CoreModuleInit registers the SensorRepository built here as a single.
        return SensorRepository(scope.a(ApiBuilder::class, null, null))
    }
}
