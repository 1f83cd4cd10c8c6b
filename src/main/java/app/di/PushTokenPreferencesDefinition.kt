/*
 * Koin definition that builds PushTokenPreferences from the Android context registered at Koin
 * start; the scope serves only for that context, and the parameters go unread.
 */
package app.di

import app.pushtoken.PushTokenPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PushTokenPreferencesDefinition : (Scope, ParametersHolder) -> PushTokenPreferences {
    /**
     * Uses the context registered with Koin at startup; throws if none was registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushTokenPreferences {
        return PushTokenPreferences(scope.androidContext())
    }
}
