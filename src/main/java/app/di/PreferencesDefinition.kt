package app.di

import android.content.Context
import android.content.SharedPreferences

/** Provides the application's default shared preferences. */
object PreferencesDefinition : (d0.a.c.o.a, d0.a.c.l.a) -> SharedPreferences {

    override fun invoke(scope: d0.a.c.o.a, parameters: d0.a.c.l.a): SharedPreferences {
        val context: Context = j.a.a.a.f1.l.w0.b(scope)
        // This matches Android's default preferences name. For example, package "com.example.app"
        // gives "com.example.app_preferences".
        val format = String.format("%s_preferences", context.packageName)
        // Mode 0 is MODE_PRIVATE.
        val sharedPreferences = context.getSharedPreferences(format, 0)
        return sharedPreferences
    }
}
