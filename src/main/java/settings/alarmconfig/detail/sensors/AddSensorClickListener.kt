/*
 * Opens a sensor selection dialog on click and, when the user picks a sensor, appends it to the
 * view model's filteredSensors list. That list is the state shared with the fragment's observer,
 * which redraws the visible names on every change.
 */
package settings.alarmconfig.detail.sensors

import android.content.Context
import android.view.View
import app.ui.selection.SensorSelectionDialog
import de.dalsavel.shared.model.sensor.Sensor

class AddSensorClickListener(private val fragment: AlarmConfigDetailSensorsFragment, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Show all sensors
        val listener = object : SensorSelectionDialog.SensorSelectionListener{
            override fun onSensorSelected(selectedSensor: Sensor) {
                fragment.log.info { "Added sensor ${selectedSensor.metaData.eui} to alarm configuration" }

                // A new mutable copy is built and assigned back so LiveData sees a new value and
                // notifies observers; a null current value counts as empty, and a sensor picked
                // twice is appended twice.
                fragment.viewModel.filteredSensors.value = (fragment.viewModel.filteredSensors.value ?: emptyList()).toMutableList().apply {
                    this.add(selectedSensor)
                }
            }
        }

        // The dialog gets whatever sensorsLiveData holds right now, which may be null if no
        // sensors have been loaded yet.
        SensorSelectionDialog(fragment.viewModel.sensorsLiveData.value, "Sensor auswählen", context, listener)
    }
}
