/*
 * Koin definition for SharedPreferences that opens the app-private file named after the package,
 * so every resolution reads and writes the same file.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import android.content.SharedPreferences

/** Provides the application's default shared preferences. */
object SharedPreferencesDefinition : (Scope, ParametersHolder) -> SharedPreferences {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences {
        val context: Context = scope.androidContext()
        // This matches Android's default preferences name. For example, package "com.example.app"
        // gives "com.example.app_preferences".
        val format = String.format("%s_preferences", context.packageName)
        // Mode 0 is MODE_PRIVATE.
        val sharedPreferences = context.getSharedPreferences(format, Context.MODE_PRIVATE)
        // Within one process, getSharedPreferences returns the same object for the same name, so
        // repeated resolutions share one in-memory copy.
        return sharedPreferences
    }
}
