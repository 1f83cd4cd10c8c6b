/*
 * Holds the edited state of one alarm configuration across the detail tabs and sends it to the
 * settings repository. Fragments write overrides and form values into the mutable fields and post
 * the configuration, sensor and icon lists into LiveData. Two mediators combine these into the
 * filtered sensor list and the selected icon whenever either of their inputs changes.
 * updateAlarmConfig merges the overrides with the original configuration, preferring each override
 * that is set, and isFormValid publishes whether type, property and a value are set.
 */
package app.alarmconfig.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.repository.SensorRepository
import app.repository.SettingsRepository
import app.repository.updateAlarmConfiguration
import app.result.UiState
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigType
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationUpdateRequestBody
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

class AlarmConfigDetailViewModel(
val settingsRepository: SettingsRepository,
val sensorRepository: SensorRepository): ViewModel() {
    /**
     * Null means the original configuration's title is kept; the override fields below follow the
     * same rule when the update body is built.
     */
    var pendingTitle: String? = null
    var iconBackgroundColorOverride: String? = null
    var typeOverride: String? = null
    var operatorOverride: String? = null
    var tabIds: MutableList<Int> = mutableListOf()
    val validLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val sensorTypesLiveData: MutableLiveData<List<SensorTypeConfiguration>> = MutableLiveData()
    var sensorType: SensorTypeConfiguration? = null

    var sensorProperty: SensorPropertyConfiguration? = null

    /**
     * Only one of these three is sent, in the order value, then doubleValue, then booleanValue, so
     * a set string wins over a set number.
     */
    var value: String? = null
    var doubleValue: Double? = null
    var booleanValue: Boolean? = null

    val alarmConfigLiveData: MutableLiveData<AlarmConfiguration> = MutableLiveData( )

    val iconsLiveData: MutableLiveData<List<AlarmConfigurationIcon>> = MutableLiveData()

    val selectedIconLiveData = MediatorLiveData<AlarmConfigurationIcon>()

    val sensorsLiveData: MutableLiveData<List<Sensor>> = MutableLiveData()

    val filteredSensors = MediatorLiveData<List<Sensor>>()

    // Keeps only the sensors referenced by the current configuration
    init {
        // These keep the latest value from each source, so filtering runs only once both have
        // arrived.
        var sensors: List<Sensor>? = null
        var config: AlarmConfiguration? = null

        fun filterSensors() {
            val currentSensors = sensors
            val currentConfig = config
            if (currentSensors != null && currentConfig != null) {
                val filtered = mutableListOf<Sensor>()
                for (sensor in currentSensors) {
                    // A sensor is added once per matching id, so a repeated id adds it again; null
                    // sensorIds gives an empty list.
                    currentConfig.sensorIds?.forEach {
                        if (sensor.id == it.toLong()) {
                            filtered.add(sensor)
                        }
                    }
                }

                filteredSensors.value = filtered
            }
        }

        filteredSensors.addSource(alarmConfigLiveData) {
            config = it
            filterSensors()
        }

        filteredSensors.addSource(sensorsLiveData) {
            sensors = it
            filterSensors()
        }
    }

    // Selects the icon matching the configuration's icon identifier
    init {
        var icons: List<AlarmConfigurationIcon>? = null
        var config: AlarmConfiguration? = null

        fun selectIcon() {
            val currentIcons = icons
            val currentConfig = config

            if (currentIcons != null && currentConfig != null) {
                // first expects an icon whose identifier matches the configuration's and throws
                // NoSuchElementException when none does.
                selectedIconLiveData.value = currentIcons.first {
                    it.identifier == currentConfig.iconIdentifier
                }
            }
        }

        selectedIconLiveData.addSource(alarmConfigLiveData) {
            config = it
            selectIcon()
        }

        selectedIconLiveData.addSource(iconsLiveData) {
            icons = it
            selectIcon()
        }
    }

    fun updateAlarmConfig(
        alarmConfiguration: AlarmConfiguration
    ): LiveData<UiState<AlarmConfiguration>> {
        // A null override keeps the configuration's operator; otherwise the string is mapped
        // through getOperatorForString.
        val operator = operatorOverride?.let {
            AlarmConfigOperator.getOperatorForString(it)
        } ?: alarmConfiguration.operator

        val type = typeOverride?.let {
            AlarmConfigType.getAlarmTypeForString(it)
        } ?: alarmConfiguration.type

        // For example, value null, doubleValue 2.5 and booleanValue true gives 2.5.
        val value = value ?: doubleValue ?: booleanValue

        val updateRequestBody = AlarmConfigurationUpdateRequestBody(
            iconBackgroundColor = iconBackgroundColorOverride ?: alarmConfiguration.iconBackgroundColor,
            iconIdentifier = selectedIconLiveData.value?.identifier
                ?: alarmConfiguration.iconIdentifier,
            null,
            iconUrl = selectedIconLiveData.value?.url ?: alarmConfiguration.iconUrl,
            operator = operator,
            // The sensors tab fills filteredSensors only once it has been opened; until then the
            // configuration keeps its sensors.
            sensorIds = filteredSensors.value?.map {
                it.id
            } ?: alarmConfiguration.sensorIds,
            sensorPropertyConfigId = sensorProperty?.id ,
            sensorTypeConfigId = sensorType?.id,
            title = pendingTitle ?: alarmConfiguration.title,
            type = type,
            value = value
        )

        // The repository's Flow of UiState is exposed as LiveData for the caller to observe.
        return settingsRepository.updateAlarmConfiguration(
            alarmConfiguration.id,
            updateRequestBody
        ).asLiveData()
    }

    fun isFormValid(): Boolean {
        val value = (value ?: doubleValue ?: booleanValue)
        // Validity ignores title, icon and sensors; only type, property and one of the three value
        // fields count.
        val isValid = sensorProperty != null && sensorType != null && value != null

        // Setting value directly requires the main thread.
        validLiveData.value = isValid
        return isValid
    }
}
