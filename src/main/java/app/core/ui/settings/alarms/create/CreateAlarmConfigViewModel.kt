package app.core.ui.settings.alarms.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.result.UiState
import app.repository.SensorRepository
import app.repository.SettingsRepository
import app.repository.createNewAlarmConfiguration
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigType
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationUpdateRequestBody
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

/**
 * Holds the form state for a new alarm configuration. Every field stays null until the user picks
 * it.
 */
class CreateAlarmConfigViewModel(private val _settingsRepository: SettingsRepository, private val _sensorRepository: SensorRepository) : ViewModel() {

    val settingsRepository get() = _settingsRepository
    val sensorRepository get() = _sensorRepository

    var icon: AlarmConfigurationIcon? = null
    var name: String? = null
    var sensorType: SensorTypeConfiguration? = null
    var sensorProperty: SensorPropertyConfiguration? = null
    var operatorName: String? = null
    var value: String? = null
    var thresholdValue: Double? = null
    var booleanValue: Boolean? = null
    var alarmTypeName: String? = null
    var description: String? = null

    val icons = MutableLiveData<List<AlarmConfigurationIcon>>() // list of available alarm configuration icons
    val sensors = MutableLiveData<List<Sensor>>() // list of available sensors
    val selectedSensors = MutableLiveData<List<Sensor>>() // sensors selected for the new alarm configuration
    val sensorTypes = MutableLiveData<List<SensorTypeConfiguration>>() // list of available sensor types

    var color: String = "#1AABE9" // default color

    /**
     * Ids of the two toggle buttons. Index 0 and 1 select pager pages 0 and 1.
     */
    var tabIds: List<Int> = mutableListOf()

    val validity = MutableLiveData<Boolean>()


    /**
     * Throws if icon is null, so call it only after isInputValid returns true. Unset operator and
     * type names are looked up as empty strings. Unset selectedSensors sends an empty id list. value
     * takes priority over thresholdValue, and thresholdValue over booleanValue: value null with
     * thresholdValue 3.5 sends 3.5.
     */
    fun saveAlarmConfiguration(): LiveData<UiState<AlarmConfiguration>> {
        val alarmConfiguration = AlarmConfigurationUpdateRequestBody(
            iconUrl = icon!!.url,
            iconBackgroundColor = color,
            operator = AlarmConfigOperator.getOperatorForString(operatorName ?: ""),
            sensorIds = selectedSensors.value?.map { it.id } ?: emptyList(),
            sensorPropertyConfigId = sensorProperty?.id,
            sensorTypeConfigId = sensorType?.id,
            title = name ?: "",
            type = AlarmConfigType.getAlarmTypeForString(alarmTypeName ?: ""),
            value = value ?: thresholdValue ?: booleanValue,
            iconIdentifier = icon!!.identifier,
            iconKey = null
        )
        // The repository flow is collected only while the returned LiveData has an active
        // observer.
        return _settingsRepository.createNewAlarmConfiguration(alarmConfiguration).asLiveData()
    }

    /**
     * Also pushes the result to validity for the toolbar. Selected sensors are not required.
     */
    fun isInputValid(): Boolean {
        val valid =
            icon != null
            && name != null
            && sensorProperty != null
            && sensorType != null
            && operatorName != null
            && alarmTypeName != null
            && (value ?: thresholdValue ?: booleanValue) != null
        validity.value = valid
        return valid
    }
}
