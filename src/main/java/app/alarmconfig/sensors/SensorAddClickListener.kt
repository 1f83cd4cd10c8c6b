/*
 * On click, builds a sensor selection dialog and appends the chosen sensor to the view model's
 * selected sensors.
 */
package app.alarmconfig.sensors

import android.content.Context
import android.view.View
import app.ui.selection.SensorSelectionDialog
import de.dalsavel.shared.model.sensor.Sensor

class SensorAddClickListener(val fragment: SensorsFragment, val context: Context): View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // The list offered in the dialog is read when the click happens and may be null.
        val sensors = fragment.viewModel.sensors.value
        SensorSelectionDialog(

            sensors,
            "Sensor auswählen",
            context,
            object : SensorSelectionDialog.SensorSelectionListener{
                override fun onSensorSelected(selectedSensor: Sensor)
                {
                    // The current list is copied and a new value is set, so the old list is left
                    // unchanged. A sensor chosen twice appears twice.
                    val currentSensors = fragment.viewModel.selectedSensors.value?.toMutableList() ?: mutableListOf()
                    currentSensors.add(selectedSensor)
                    fragment.viewModel.selectedSensors.value = currentSensors //Will trigger observer and update UI
                }
            }
        )
    }
}
