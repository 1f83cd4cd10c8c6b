/*
 * Koin definition that builds PushTokenContext around the Android context registered at Koin
 * start, making a new object on each call.
 */
package app.di

import app.pushtoken.PushTokenContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PushTokenContextDefinition : (Scope, ParametersHolder) -> PushTokenContext {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushTokenContext {
        // Uses the context registered with Koin at startup; throws if none was registered.
        return PushTokenContext(scope.androidContext())
    }
}
