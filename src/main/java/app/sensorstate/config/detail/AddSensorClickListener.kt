package app.sensorstate.config.detail

import android.content.Context
import android.view.View
import app.ui.selection.SensorSelectionDialog
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.swms.R

/*** OnClickListener for the functionality to add a new sensor to a sensor state indicator configuration.
 * It shows a dialog with all possible sensors a user can add.*/
class AddSensorClickListener(
    private val fragment: SensorStateConfigDetailSensorsFragment,
    private val context: Context,
) : View.OnClickListener {
    /**
     * Each click opens a new dialog over the current value of viewModel.sensors, which may still
     * be null if nothing has been loaded.
     */
    override fun onClick(view: View) {
        SensorSelectionDialog(
            sensors = fragment.viewModel.sensors.value,
            title = fragment.getString(R.string.dialog_settings_alarm_configuration_add_sensor_title),
            context = context,
            listener =
                object : SensorSelectionDialog.SensorSelectionListener {
                    override fun onSensorSelected(selectedSensor: Sensor) {
                        // A null list counts as empty. A new list is assigned rather than mutating
                        // the old one, so observers get a new instance. The same sensor picked
                        // twice is added twice.
                        val list = (fragment.viewModel.availableSensors.value ?: emptyList()).toList().toMutableList()
                        list.add(selectedSensor)
                        fragment.viewModel.availableSensors.value = list
                    }
                },
        )
    }
}
