package settings.alarmconfig.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import app.repository.SettingsServices

class AlarmConfigurationsViewModel(private val _settingsRepository: SettingsServices) : ViewModel() {

    /**
     * Holds the configurations shown by the list. Each new value is rendered by
     * AlarmConfigurationsObserver.
     */
    val alarmConfigurations = MutableLiveData<List<AlarmConfiguration>>()
}
