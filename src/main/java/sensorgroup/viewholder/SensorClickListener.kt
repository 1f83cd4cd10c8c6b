package sensorgroup.viewholder

import android.view.View

import de.dalsavel.shared.model.sensor.Sensor

/**
 * Click listener with a sensor as param
 */
class SensorClickListener(
    private val action: (Sensor) -> Unit,
    private val sensor: Sensor,
) : View.OnClickListener {

    /**
     * The sensor is fixed when the listener is built, so rebinding needs a new listener.
     */
    override fun onClick(view: View) = action(sensor)
}
