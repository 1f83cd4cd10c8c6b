/*
 * Koin module for the settings screens' view models and the repository they use. Each block
 * forwards to a named definition object, passing the block's scope as this and its parameters
 * holder as it, so the construction logic lives in the definition files, and only
 * SettingsRepository is a container-wide single.
 */
package app.di

import app.repository.SettingsRepository
import app.settings.push.PushSettingsViewModel
import app.core.ui.settings.alarms.create.CreateAlarmConfigViewModel
import app.alarmconfig.detail.AlarmConfigDetailViewModel
import settings.alarmconfig.list.AlarmConfigurationsViewModel
import app.sensorstate.config.SensorStateConfigViewModel
import app.alarmconfig.pager.CreateNewConfigSensorStateViewModel
import app.sensorstate.config.list.SensorStateConfigurationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the settings, alarm configuration and sensor state configuration screens.
 */
val SettingsScreensModule = module {
    // Each viewModel definition gives a new instance per ViewModelStoreOwner. Every get() is
    // resolved by the type of its constructor parameter, so a new constructor parameter needs
    // another get() here.
    viewModel { PushSettingsViewModelDefinition(this, it) }

    // The parameters holder passed as it reaches the definition, which does not read it.
    viewModel {
        AlarmConfigurationsViewModelDefinition(this, it)
    }

    viewModel {
        AlarmConfigDetailViewModelDefinition(this, it)
    }

    viewModel {
        CreateAlarmConfigViewModelDefinition(this, it)
    }

    viewModel {
        SensorStateConfigurationsViewModelDefinition(this, it)
    }

    viewModel {
        SensorStateConfigViewModelDefinition(this, it)
    }

    viewModel {
        CreateNewConfigSensorStateViewModelDefinition(this, it)
    }

    // single: every view model that injects SettingsRepository shares this one instance for the life
    // of the Koin container.
    single { SettingsRepositoryDefinition(this, it) }
}
