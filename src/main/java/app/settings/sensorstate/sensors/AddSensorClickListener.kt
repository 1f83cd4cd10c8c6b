/*
 * Opens a sensor selection dialog over all sensors in the view model and appends each picked
 * sensor to the view model's selectedSensors.
 */
package app.settings.sensorstate.sensors

import android.content.Context
import android.view.View
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.swms.R
import app.ui.selection.SensorSelectionDialog

class AddSensorClickListener(private val fragment: SensorStateSensorsFragment, private val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This may be null when allSensors has no value yet; it is passed to the dialog unchanged.
        val sensors = fragment.viewModel.allSensors.value
        val title = fragment.getString(R.string.dialog_settings_alarm_configuration_add_sensor_title)
        val sensorSelectionListener = object : SensorSelectionDialog.SensorSelectionListener {
            override fun onSensorSelected(selectedSensor: Sensor) {
                fragment.log.debug {
                    "Added sensor ${selectedSensor.metaData.eui} to sensor state configuration"
                }
                // The current list (empty if none) is copied and a new list is assigned, so the
                // list observers already hold is not changed in place. Picking the same sensor
                // twice adds it twice.
                val selectedSensors = fragment.viewModel.selectedSensors.value.orEmpty().toMutableList()
                selectedSensors.add(selectedSensor)
                fragment.viewModel.selectedSensors.value = selectedSensors
            }
        }

        SensorSelectionDialog(sensors, title, context, sensorSelectionListener)
    }
}
