package app.di

import app.repository.SettingsServices
import app.settings.push.PushSettingsViewModel
import app.core.ui.settings.alarms.create.CreateAlarmConfigViewModel
import app.alarmconfig.detail.AlarmConfigDetailViewModel
import settings.alarmconfig.list.AlarmConfigurationsViewModel
import app.sensorstate.config2.SensorStateConfigViewModel
import app.alarmconfig.pager.CreateNewConfigSensorStateViewModel
import app.sensorstate.config.list.SensorStateConfigurationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the settings, alarm configuration and sensor state configuration screens.
 */
val CoreModule2 = module {
    // Each viewModel definition gives a new instance per ViewModelStoreOwner. Every get() is
    // resolved by the type of its constructor parameter, so a new constructor parameter needs
    // another get() here.
    viewModel { PushSettingsViewModel(get(), get(), get()) }

    viewModel {
        AlarmConfigurationsViewModel(get(), get(), get(), get(), get(), get())
    }

    viewModel {
        AlarmConfigDetailViewModel(get(), get(), get(), get())
    }

    viewModel {
        CreateAlarmConfigViewModel(get(), get(), get(), get(), get(),get(), get())
    }

    viewModel {
        SensorStateConfigurationsViewModel(get(), get(), get(), get(), get())
    }

    viewModel {
        SensorStateConfigViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    viewModel {
        CreateNewConfigSensorStateViewModel(get(), get(), get(), get(), get(), get(), get(), get(),get(), get(), get())
    }

    // single: every view model that injects SettingsServices shares this one instance for the life
    // of the Koin container.
    single { SettingsServices(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
