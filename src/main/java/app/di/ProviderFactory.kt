package app.di

import app.biometric.BiometricPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderFactory : (Scope, ParametersHolder) -> BiometricPreferences {
    override fun invoke(p1: Scope, p2: ParametersHolder): BiometricPreferences {
        // Uses the context registered with Koin at startup; throws if none was registered.
        return BiometricPreferences(p1.androidContext())
    }
}
