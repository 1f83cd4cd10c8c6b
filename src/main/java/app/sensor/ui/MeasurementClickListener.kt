/*
 * Passes its fixed measurement to the given action on every click, no matter which view was
 * clicked.
 */
package app.sensor.ui

import android.view.View
import de.dalsavel.shared.model.sensor.SensorMeasurement

class MeasurementClickListener(
    private val action: (SensorMeasurement) -> Unit,
    private val measurement: SensorMeasurement
) : View.OnClickListener {

    override fun onClick(v: View?) {
        action(measurement)
    }

}
