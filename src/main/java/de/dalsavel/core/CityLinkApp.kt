/*
 * Logs a startup line with the app name and a fixed version string, then starts Koin with all the
 * dependency modules the app needs. This happens in onCreate, before any component asks Koin for a
 * dependency.
 */
package de.dalsavel.core

import android.app.Activity
import android.app.Application
import android.util.Log
import app.di.CoreModule
import app.di.SettingsScreensModule
import app.di.NotificationModule
import app.di.AuthModule
import app.di.PreferencesModule
import app.di.NetworkModule
import app.di.NavigatorModule
import app.di.appModule
import de.dalsavel.swms.R
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class CityLinkApp : Application() {

    /**
     * Nullable holder for an Activity reference that starts out null.
     */
    var activity: Activity? = null

    override fun onCreate() {
        super.onCreate()

        val appHeader = getString(R.string.app_name) + " version #1.1.3.259 (264) is starting"
        Log.i("city.app", appHeader)

        // Koin must be running before any KoinComponent, such as the push service, resolves a
        // dependency.
        startKoin {
            androidLogger(Level.ERROR)
            // Binds the application context so modules can inject Context.
            androidContext(this@CityLinkApp)

            modules(
                appModule,
                AuthModule.module,
                NavigatorModule.module,
                NetworkModule,
                PreferencesModule.module,
                NotificationModule,
                CoreModule.module,
                SettingsScreensModule
            )
        }

    }
}
