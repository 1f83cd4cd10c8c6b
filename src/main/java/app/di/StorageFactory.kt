package app.di

import app.pushtoken.PushTokenPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StorageFactory : (Scope, ParametersHolder) -> PushTokenPreferences {
    /**
     * Uses the context registered with Koin at startup; throws if none was registered.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): PushTokenPreferences {
        return PushTokenPreferences(p1.androidContext())
    }
}
