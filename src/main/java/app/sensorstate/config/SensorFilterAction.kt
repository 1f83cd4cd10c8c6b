/*
 * Narrows a sensor list to the sensors whose ids appear in a configuration's sensorIds and
 * publishes the result to sensorsResult. Both inputs live in shared Ref holders, so other code can
 * fill them in either order and invoke this action after each load.
 */
package app.sensorstate.config

import androidx.lifecycle.MutableLiveData
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import kotlin.jvm.internal.Ref

class SensorFilterAction(
        private val sensorsResult: MutableLiveData<List<Sensor>>,
        private val sensorsRef: Ref.ObjectRef<List<Sensor>?>,
        private val configRef: Ref.ObjectRef<SensorStateIndicatorConfiguration?>) : () -> Unit {

    fun filterSensors() {
        // Nothing is published until both holders are non-null, so a call made after only one load
        // returns silently.
        if (sensorsRef.element != null && configRef.element != null) { // wait until both loaded
            val filteredSensors = mutableListOf<Sensor>()
            sensorsRef.element?.forEach { sensor ->
                configRef.element?.sensorIds?.forEach {
                    // Ids are compared as Long. For example, sensors 1, 2 and 3 with sensorIds [3,
                    // 1] give [1, 3], in sensor order, and a sensor whose id is listed twice is
                    // added twice.
                    if (sensor.id == it.toLong()) {
                        // add only sensors which are part of the config
                        filteredSensors.add(sensor)
                    }
                }
            }

            // LiveData.value may only be set on the main thread.
            sensorsResult.value = filteredSensors.toList()
        }
    }
    override fun invoke() {
        filterSensors()
    }
}
