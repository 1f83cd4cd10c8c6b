/*
 * Exposes the sensor repository that the pair click listener uses to send pair requests.
 */
package app.sensor.pair

import androidx.lifecycle.ViewModel
import app.repository.SensorRepository

class SensorPairViewModel(
    val sensorRepository: SensorRepository
) : ViewModel()
