package app.di

import app.mobile.service.sync.SyncService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncServiceFactory : (Scope, ParametersHolder) -> SyncService {
    /**
     * Its single dependency comes from the scope by type; parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SyncService {
        return SyncService(p1.get())
    }
}
