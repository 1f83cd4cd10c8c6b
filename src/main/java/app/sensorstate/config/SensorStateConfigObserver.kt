/*
 * Stores each emitted configuration in a holder shared with the filter action, then triggers
 * filtering with the updated value.
 */
package app.sensorstate.config

import androidx.lifecycle.Observer
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import kotlin.jvm.internal.Ref

class SensorStateConfigObserver<T>(
    private val configHolder: Ref.ObjectRef<SensorStateIndicatorConfiguration?>,
    private val merger: SensorFilterAction
) : Observer<T> {

    override fun onChanged(configuration: T) {
        // A null emission is stored as null.
        configHolder.element = configuration as SensorStateIndicatorConfiguration?
        merger.filterSensors()
    }
}
