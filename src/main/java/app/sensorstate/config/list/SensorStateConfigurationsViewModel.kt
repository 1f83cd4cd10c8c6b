package app.sensorstate.config.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

/**
### ViewModel for  [SensorStateConfigurationsListFragment]
###  The ViewModel is responsible to communicate with the SSOT of data (the repositories) and managing the lifecycle of an UI screen (the [SensorStateConfigurationsListFragment])
 * It holds the data and ensures the Fragment does not need to manage so much logic.
 */
class SensorStateConfigurationsViewModel(_settingsRepository: SettingsRepository) : ViewModel() {
    val settingsRepository: SettingsRepository = _settingsRepository
    /**
     * Starts without a value, so observers receive nothing until something sets it. It is public
     * and mutable, so the list screen can write it.
     */
    val configurations = MutableLiveData<List<SensorStateIndicatorConfiguration>>()
}
