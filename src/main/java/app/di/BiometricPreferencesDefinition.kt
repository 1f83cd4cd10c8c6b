/*
 * Koin definition that wraps the registered Android context in a new BiometricPreferences on each
 * call; the scope supplies only that context, and the parameters are ignored.
 */
package app.di

import app.biometric.BiometricPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BiometricPreferencesDefinition : (Scope, ParametersHolder) -> BiometricPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BiometricPreferences {
        // Uses the context registered with Koin at startup; throws if none was registered.
        return BiometricPreferences(scope.androidContext())
    }
}
