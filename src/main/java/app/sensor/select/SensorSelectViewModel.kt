package app.sensor.select

import androidx.lifecycle.ViewModel
import app.repository.SensorRepository

/**
 * Exposes the repository publicly and holds no other state.
 */
class SensorSelectViewModel(_sensorRepository: SensorRepository) : ViewModel() {
	val sensorRepository = _sensorRepository
}
