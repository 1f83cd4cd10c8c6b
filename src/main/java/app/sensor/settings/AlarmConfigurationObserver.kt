/*
 * Shows on the sensor settings screen the titles of alarm configurations that include the given
 * sensor id, and hides that section when none do.
 */
package app.sensor.settings

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration

class AlarmConfigurationObserver(
    private val fragment: SensorSettingsFragment,
    private val sensorId: Long
): Observer<List<AlarmConfiguration>> {
    override fun onChanged(alarmConfigurations: List<AlarmConfiguration>) {
        val sensorConfigurations = mutableListOf<AlarmConfiguration>()
        for (entry in alarmConfigurations) {
            // Configurations with null sensor ids are skipped.
            if (entry.sensorIds?.contains(sensorId) == true) {
                sensorConfigurations.add(entry)
            }
        }

        if(sensorConfigurations.isEmpty()) {
            fragment.binding.sensorSettingsConfigurationsLayout.isGone = true
        } else {
            fragment.binding.sensorSettingsConfigurationsLayout.isVisible = true
            var text = ""
            // Each title becomes its own bulleted line ending in a newline, so titles Frost and
            // Flood give two bulleted lines with a trailing newline.
            for (entry in sensorConfigurations) {
                text += "• " + entry.title + "\n"
            }
            fragment.binding.sensorSettingsSensorConfigurationsValueString.text = text
        }
    }
}
