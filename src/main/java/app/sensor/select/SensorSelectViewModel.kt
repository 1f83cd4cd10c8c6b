/*
 * Exposes the injected sensor repository as a public property and holds no other state.
 */
package app.sensor.select

import androidx.lifecycle.ViewModel
import app.repository.SensorRepository

class SensorSelectViewModel(val sensorRepository: SensorRepository) : ViewModel()
