/*
 * Koin definition that builds AuthTokenStore from the Android context registered at Koin start and
 * one more dependency resolved by type; androidContext() throws when no context was registered.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.storage.AuthTokenStore
import app.json.JsonParsingService

object AuthTokenStoreDefinition : (Scope, ParametersHolder) -> AuthTokenStore {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthTokenStore {
        // This builds the implementation, but PreferencesModuleInit registers it under the
        // AuthTokenService type.
        return AuthTokenStore(scope.androidContext(), scope.get())
    }
}
