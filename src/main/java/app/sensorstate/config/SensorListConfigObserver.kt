/*
 * Stores each emitted sensor list in a holder shared with the filter action, then triggers
 * filtering.
 */
package app.sensorstate.config

import androidx.lifecycle.Observer
import de.dalsavel.shared.model.sensor.Sensor
import kotlin.jvm.internal.Ref

class SensorListConfigObserver<T>(
    private val sensorsHolder: Ref.ObjectRef<List<Sensor>?>,
    private val merger: SensorFilterAction
) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(sensorList: T) {
        // Write first, so filterSensors reads this value.
        sensorsHolder.element = sensorList as List<Sensor>?
        merger.filterSensors()
    }
}
