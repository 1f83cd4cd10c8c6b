package app.repository

import app.result.UiState
import app.result.toUiState
import de.dalsavel.api.requests.SensorUpdateRequestBody
import de.dalsavel.shared.model.sensor.Sensor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Updates a sensor
 *
 * @param sensorId the ID of the sensor to update
 * @param requestBody the request body containing the updated sensor data
 *
 * @return a [Flow] of [UiState] representing the state of the operation
 */
suspend fun SensorRepository.updateSensorRequest(
    sensorId: Long,
    requestBody: SensorUpdateRequestBody
): Flow<UiState<Sensor>> = flow {
    // Calling this only builds the flow, even though it is a suspend function; the request runs on
    // each collection.
    emit(UiState.Loading())
    val result = apiService.createApi().updateSensor(sensorId, requestBody)
    emit(result.toUiState())
}
