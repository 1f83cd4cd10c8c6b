package app.alarmconfig.pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import app.repository.createNewSensorStateIndicatorConfiguration
import app.repository.SensorRepository
import app.repository.SettingsRepository
import app.result.UiState

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration
import de.dalsavel.shared.model.sensorstateconfiguration.UpdateSensorStateIndicatorConfigRequestBody

class CreateNewConfigSensorStateViewModel(
	private val _settingsRepository: SettingsRepository,
	private val _sensorRepository: SensorRepository
) : ViewModel() {

	val sensorRepository get() = _sensorRepository

	/**
	 * Input data of the new sensor state configuration.
	 */
	var name: String? = null
	var sensorTypeConfig: SensorTypeConfiguration? = null
	var sensorPropertyConfig: SensorPropertyConfiguration? = null
	var operatorString: String? = null
	var redStringValue: String? = null
	var redDoubleValue: Double? = null
	var redBooleanValue: Boolean? = null
	var greenStringValue: String? = null
	var greenDoubleValue: Double? = null
	var greenBooleanValue: Boolean? = null
	var description: String? = null

	/**
	 * All sensors that can be added to the sensor state configuration.
	 */
	val allSensors = MutableLiveData<List<Sensor>>()

	/**
	 * All sensors the user selected to be associated with the sensor state configuration.
	 */
	val selectedSensors = MutableLiveData<List<Sensor>>()

	/**
	 * All configured sensor types.
	 */
	val sensorTypes = MutableLiveData<List<SensorTypeConfiguration>>()

	/**
	 * The button ids of the two tabs in the create new sensor state configuration view.
	 */
	var tabIds: List<Int> = ArrayList()

	/**
	 * Livedata that is set to true if all input data is considered valid and the configuration can
	 * be created.
	 */
	val inputValid = MutableLiveData<Boolean>()

	/**
	 * Tries to create a new configuration with the data set.
	 *
	 * @return the state of the query as a live data that can be observed.
	 */
	fun createConfig(): LiveData<UiState<Unit>> {

		// A missing operator string is looked up as an empty string rather than null.
		val operator = AlarmConfigOperator.getOperatorForString(operatorString ?: "")

		// The first set value wins: string, then double, then boolean; if none is set an empty
		// string is sent. E.g. only redDoubleValue 12.5 gives 12.5.
		val red: Any = redStringValue
				?: (redDoubleValue ?: (redBooleanValue) ?: "")
		val green: Any = greenStringValue
				?: (greenDoubleValue ?: (greenBooleanValue) ?: "")

		// Missing inputs become defaults: empty title, empty sensor id list, and -1 for the type
		// or property id.
		val updateRequestBody = UpdateSensorStateIndicatorConfigRequestBody(
				title = name ?: "",
				operator = AlarmConfigOperator.getOperatorEnumValue(operator),
				red = red,
				green = green,
				sensorIds = selectedSensors.value?.map { it.id } ?: listOf(),
				sensorTypeConfigId = sensorTypeConfig?.id ?: -1,
				sensorPropertyConfigId = sensorPropertyConfig?.id ?: -1
		)

		// The request runs once the returned LiveData gains an active observer, not when this
		// method returns.
		return _settingsRepository.createNewSensorStateIndicatorConfiguration(
				updateRequestBody
		).asLiveData()
	}

	/**
	 * Performs immediate local validation of the input.
	 * The result is also emitted to the live data [inputValid].
	 */
	fun validateInput(): Boolean {
		val red = redStringValue
				?: (redDoubleValue ?: redBooleanValue)
		val green = greenStringValue
				?: (greenDoubleValue ?: greenBooleanValue)
		// True when any required input is missing; a blank name counts as missing, and no
		// empty-string fallback applies here.
		val inputIncomplete = name.isNullOrBlank() ||
				sensorPropertyConfig == null ||
				sensorTypeConfig == null ||
				operatorString == null ||
				red == null ||
				green == null
		// Stored inverted, so observers and callers see true only for complete input.
		inputValid.value = !inputIncomplete
		return !inputIncomplete
	}
}
