/*
 * Holds the state shared by the sensor detail screens and passes their actions to the
 * repositories. The sensor in sensorLiveData drives the notifications list through uiState, and
 * measurements are fetched for the span in startDate and endDate. uiState maps the sensor to its
 * id and drops repeats. A rename that writes back a sensor with the same id therefore keeps the
 * loaded notifications, while a different id switches to a new fetch.
 */
package app.sensor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.notification.list.ListItem
import app.notification.list.NotificationListViewModel
import app.repository.NotificationRepository
import app.repository.SensorRepository
import app.repository.SettingsRepository
import app.repository.updateSensorRequest
import app.result.UiState
import de.dalsavel.api.requests.SensorMeasurementsRequestBody
import de.dalsavel.api.requests.SensorUpdateRequestBody
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.SensorMeasurement
import de.dalsavel.shared.util.format
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.Date

/**
 * The sensor detail container and its pages (measurements, notifications, settings) and the
 * enlarged graph share one instance.
 */
class SensorDetailViewModel(
    val sensorRepository: SensorRepository,
    val notificationRepository: NotificationRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    var sensorName: String? = null

    /** The container's toggle buttons in page order. */
    var buttonIds: MutableList<Int> = mutableListOf()

    /** The sensor fetched by its EUI; a rename writes the changed sensor back. */
    val sensorLiveData = MutableLiveData<Sensor>()

    /**
     * Null until a successful fetch has set sensorLiveData.
     */
    fun getSensor(): Sensor? = sensorLiveData.value

    val alarmConfigurations = MutableLiveData<List<AlarmConfiguration>>()

    /** Result holders the container clears when it goes; no screen fills them (the sensor is in sensorLiveData). */
    val euiResult = MutableLiveData<UiState<Sensor>?>()
    val nameResult = MutableLiveData<UiState<Sensor>?>()

    fun fetchSensorDetail(eui: String) = sensorRepository.fetchSensorDetail(eui)

    // ---- measurements

    /** The last measurement fetch's state; the container clears it when it goes. */
    var fetchStatus: MutableLiveData<UiState<List<SensorMeasurement>>?>? = MutableLiveData()
    /**
     * Both holders are nullable vars, so readers must handle a cleared (null) holder as well as a
     * null value inside it.
     */
    var measurements: MutableLiveData<List<SensorMeasurement>?>? = MutableLiveData()

    /** The time span the pickers set and Apply fetches; the last 24 hours at first. */
    var startDate = Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
    /**
     * endDate reads the clock separately from startDate, so the first span is one day plus the
     * moment between the two initializers. 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits
     * in an Int.
     */
    var endDate = Date(System.currentTimeMillis())

    /** The chart the enlarged graph shows. */
    var selectedMeasurement: SensorMeasurement? = null

    /**
     * Day.month.year, then 24-hour hours and minutes.
     */
    fun formatDateTime(date: Date) = date.format("dd.MM.yyyy, HH:mm")

    fun displayedDateTime() = "${formatDateTime(startDate)} – ${formatDateTime(endDate)}"

    /**
     * The span is read when this is called, so later date changes do not alter a fetch already
     * started; range is sent as null with both ends set. asLiveData starts collecting only once
     * the result is observed.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchMeasurements(sensorId: Long): LiveData<UiState<List<SensorMeasurement>>> =
        sensorRepository.fetchSensorMeasurements(sensorId, SensorMeasurementsRequestBody(from = startDate, range = null, to = endDate))
            .map { it as UiState<List<SensorMeasurement>> }
            .asLiveData()

    // ---- notifications

    /** The sensor's notifications with a date header per day, loaded again for another sensor. */
    val uiState: LiveData<UiState<List<ListItem>>> = sensorLiveData.map { it.id }.distinctUntilChanged().switchMap { id ->
        sensorRepository.fetchSensorNotifications(id).map { state ->
            when (state) {
                is UiState.Success -> UiState.Success(NotificationListViewModel.buildItemsWithHeaders(state.data).orEmpty())
                is UiState.Loading -> state
                is UiState.Error -> state
            }
        }.asLiveData()
    }

    /**
     * Nothing in this class writes it, so it stays null until set from outside.
     */
    val notifications = MutableLiveData<List<ListItem>?>()

    fun currentNotifications() = notifications.value

    // ---- settings

    fun updateSensorRequest(sensorId: Long, body: SensorUpdateRequestBody): Flow<UiState<Sensor>> =
        flow { emitAll(sensorRepository.updateSensorRequest(sensorId, body)) }

    /**
     * updateSensorRequest above wraps its call in flow { emitAll(...) }, which defers the
     * repository call until collection and repeats it for each collector. This function returns
     * the repository's result directly.
     */
    fun unpairSensorRequest(sensorId: Long) = sensorRepository.unpairSensor(sensorId)
}
