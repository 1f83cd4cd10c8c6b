/*
 * Holds the edit state of one sensor state configuration and turns it into an update request. The
 * configuration and sensor list LiveData both feed a MediatorLiveData through two observers. Those
 * observers write into shared Ref holders and call the same SensorFilterAction, which is also
 * given the mediator that becomes availableSensors. User edits land in nullable fields: validate
 * checks them and publishes the result on validity, while updateConfiguration fills any unset
 * field from the stored configuration before calling the settings repository.
 */
package app.sensorstate.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.repository.SensorRepository
import app.repository.SettingsRepository
import app.result.UiState
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import de.dalsavel.shared.model.sensorstateconfiguration.UpdateSensorStateIndicatorConfigRequestBody
import kotlin.jvm.internal.Ref

class SensorStateConfigViewModel(
    _settingsRepository: SettingsRepository,
    _sensorRepository: SensorRepository
) : ViewModel() {

    val settingsRepository: SettingsRepository = _settingsRepository
    val sensorRepository: SensorRepository = _sensorRepository

    val validity: MutableLiveData<Boolean> = MutableLiveData()
    var tabIds = mutableListOf<Int>()
    val configuration = MutableLiveData<SensorStateIndicatorConfiguration>()

    val sensors = MutableLiveData<List<Sensor>>()
    val sensorTypes: MutableLiveData<List<SensorTypeConfiguration>> = MutableLiveData()
    val availableSensors: MutableLiveData<List<Sensor>>

    /**
     * Runs after configuration and sensors are initialised, because their declarations come first
     * and addSource needs those instances. The mediator only listens to its sources while
     * availableSensors has an active observer.
     */
    init {
        // prepare
        val mediator = MediatorLiveData<List<Sensor>>()
        // Both holders start empty and are passed by reference, so whichever source emits, the
        // merger can read the newest value of both.
        val sensorsHolder = Ref.ObjectRef<List<Sensor>?>()
        sensorsHolder.element = null
        val configHolder = Ref.ObjectRef<SensorStateIndicatorConfiguration?>()
        configHolder.element = null
        val merger = SensorFilterAction(mediator, sensorsHolder, configHolder)

        mediator.addSource(configuration, SensorStateConfigObserver(configHolder, merger))
        mediator.addSource(sensors, SensorListConfigObserver(sensorsHolder, merger))
        availableSensors = mediator
    }

    /**
     * Edit fields, where null means not edited, so updateConfiguration keeps the stored title,
     * operator, red and green.
     */
    var description: String? = null
    var title: String? = null
    var sensorType: SensorTypeConfiguration? = null
    var sensorProperty: SensorPropertyConfiguration? = null
    var operator: String? = null
    var redText: String? = null
    var redNumber: Double? = null
    var redFlag: Boolean? = null
    var greenText: String? = null
    var greenNumber: Double? = null
    var greenFlag: Boolean? = null

    fun updateConfiguration(sensorStateIndicatorConfiguration: SensorStateIndicatorConfiguration): LiveData<UiState<Any>> {
        val updatedName = title ?: sensorStateIndicatorConfiguration.title
        val updatedOperator = if (operator != null) {
            AlarmConfigOperator.getOperatorEnumValue(AlarmConfigOperator.getOperatorForString(operator!!))
        } else {
            AlarmConfigOperator.getOperatorEnumValue(sensorStateIndicatorConfiguration.operator)
        }
        // Takes the first non-null of text, number, flag, then the stored value; e.g. redText null
        // and redNumber 5.0 give 5.0 even if redFlag is set.
        val updatedRed = redText ?: redNumber ?: redFlag ?: sensorStateIndicatorConfiguration.red
        val updatedGreen =
            greenText ?: greenNumber ?: greenFlag ?: sensorStateIndicatorConfiguration.green

        // An unselected sensor property or type is sent as id -1; stored sensor ids are converted
        // to Long, and a null list becomes empty.
        val updateSensorStateIndicatorConfigRequestBody = UpdateSensorStateIndicatorConfigRequestBody(
            title = updatedName,
            operator = updatedOperator,
            red = updatedRed,
            green = updatedGreen,
            // The sensors tab fills availableSensors only once it has been opened; until then the
            // configuration keeps its sensors.
            sensorIds = availableSensors.value?.map { it.id } ?: sensorStateIndicatorConfiguration.sensorIds.orEmpty().map { it.toLong() },
            sensorPropertyConfigId = sensorProperty?.id ?: -1,
            sensorTypeConfigId = sensorType?.id ?: -1
        )

        // asLiveData collects only while the returned LiveData has an active observer, so the
        // caller must observe it.
        return settingsRepository.updateSensorStateConfig(
            id = sensorStateIndicatorConfiguration.id,
            body = updateSensorStateIndicatorConfigRequestBody
        ).asLiveData()
    }

    /**
     * Needs a non-blank title, a sensor type and property, an operator, and a red and a green
     * value; e.g. the title "  " fails. It also sets validity, which as a LiveData write must
     * happen on the main thread.
     */
    fun validate(): Boolean {
        val updatedRed = redText ?: redNumber ?: redFlag
        val updatedGreen = greenText ?: greenNumber ?: greenFlag

        return (!title.isNullOrBlank()
                && sensorProperty != null
                && sensorType != null
                && operator != null
                && updatedRed != null
                && updatedGreen != null)
            .also { validity.value = it }
    }
}
