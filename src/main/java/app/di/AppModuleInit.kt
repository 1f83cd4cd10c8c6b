/*
 * Registers the app's Koin definitions into the module it is given. View models, app-wide
 * singletons and per-request factories are declared here, some of them built from the Android
 * context. Several definitions are delegated to objects or functions declared elsewhere.
 */
package app.di

import app.biometric.BiometricPreferences
import app.sensorgroup.ui.SensorGroupViewModel
import app.json.JsonParsingService
import app.main.NotificationsViewModel
import app.feedback.FeedbackPresenter
import app.pushtoken.PushTokenContext
import app.pushtoken.PushTokenPreferences
import app.pushtoken.PushTokenStore
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object AppModuleInit : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.viewModel {
            NotificationsViewModelDefinition(this, it)
        }

        module.viewModel {
            // All three constructor arguments are resolved from the Koin graph by their types.
            SensorGroupViewModel(get(), get(), get())
        }

        module.single {
            JsonParsingService(get())
        }

        module.single {
            FeedbackPresenter()
        }

        module.factory { PushTokenPreferences(androidContext()) }
        // Registered under the PushTokenStore type, so consumers must request it by that type.
        module.single<PushTokenStore>(definition = FirebaseNotificationServiceDefinition)

        module.factory { PushTokenContext(androidContext()) }

        module.factory { BiometricPreferences(androidContext()) }

        module.single {
            MoshiDefinition(this, it)
        }
    }
}
