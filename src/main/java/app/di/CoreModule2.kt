package app.di

import app.repository.SettingsRepository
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
    // Each viewModel definition gives a new instance per ViewModelStoreOwner. The definition
    // objects build each view model with its constructor's dependencies.
    viewModel(definition = ViewStateDefinition)

    viewModel(definition = ViewModelFactoryDefinition)

    viewModel(definition = ScreenStateDefinition)

    viewModel(definition = DetailStateDefinition)

    viewModel(definition = ListStateDefinition)

    viewModel(definition = FormStateDefinition)

    viewModel(definition = SearchStateDefinition)

    // single: every view model that injects SettingsRepository shares this one instance for the
    // life of the Koin container.
    single(definition = DatabaseDefinition)
}
