/*
 * Fills the sensor settings screen with the loaded sensor's name, type, device identifier and
 * location, then attaches a fresh alarm configuration observer for the sensor and sets up the
 * buttons.
 */
package app.sensor.settings

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.swms.R

class SensorLoadObserver(private val fragment: SensorSettingsFragment) : Observer<Sensor> {

    override fun onChanged(sensor: Sensor) {
        // The id comes from the view model's current sensor, not the emitted one. If that sensor
        // or its id is null, no fields are filled and no observer is attached, though the buttons
        // are still set up.
        fragment.viewModel.getSensor()?.id?.let { sensorId ->
            fragment.binding.run {
                sensorSettingsSensorNameValue.text = sensor.displayName
                // Shows the unknown-type string when there is no type configuration or display
                // name.
                sensorSettingsSensorTypeValue.text = sensor.sensorTypeConfig?.displayName ?: fragment.getString(R.string.sensor_settings_title_sensor_type_unknown)
                sensorSettingsSensorDeviceTitle.isVisible = true
                sensorSettingsSensorDeviceValue.text = sensor.metaData.eui
                if (sensor.sensorGroupNodePath.isNullOrEmpty()) {
                    sensorSettingsLocationTitle.isGone = true
                    sensorSettingsLocationValue.isGone = true
                } else {
                    sensorSettingsLocationTitle.isVisible = true
                    sensorSettingsLocationValue.isVisible = true
                    sensorSettingsLocationValue.text = sensor.sensorGroupNodePath
                }
            }

            // The captured sensor id decides which alarm configurations the new observer lists;
            // it replaces the one an earlier emission added.
            fragment.viewModel.alarmConfigurations.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel.alarmConfigurations.observe(fragment.viewLifecycleOwner, AlarmConfigurationObserver(fragment, sensorId))
        }
        fragment.setupButtons()
    }
}
