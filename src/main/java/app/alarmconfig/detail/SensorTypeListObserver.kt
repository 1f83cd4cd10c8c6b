/*
 * On each sensor type list update, fills the sensor type selector with display names and attaches
 * a handler holding the matching configurations.
 */
package app.alarmconfig.detail

import androidx.lifecycle.Observer
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

internal class SensorTypeListObserver(val fragment: AlarmConfigDetailConfigurationFragment) :
    Observer<List<SensorTypeConfiguration>> {
    override fun onChanged(sensorTypes: List<SensorTypeConfiguration>) {
        // Unnamed types are skipped here and in the handler's list, so positions match.
        fragment.binding.sensorTypeSelection.setSelectionEntries(sensorTypes.mapNotNull { it.displayName })
        // A new handler is built on every update, holding the list from that update.
        fragment.binding.sensorTypeSelection.setActionCallback(
            SensorTypeSelectedHandler(
                this@SensorTypeListObserver,
                sensorTypes.filter { it.displayName != null }
            )
        )
    }
}
