/*
 * Exposes the injected settings repository as read-only and a MutableLiveData of alarm
 * configurations that starts with no value. Nothing here fills it, so callers must set it.
 */
package settings.alarmconfig.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import app.repository.SettingsRepository

class AlarmConfigurationsViewModel(private val _settingsRepository: SettingsRepository) : ViewModel() {
    val settingsRepository get() = _settingsRepository

    val alarmConfigurations = MutableLiveData<List<AlarmConfiguration>>()
}
