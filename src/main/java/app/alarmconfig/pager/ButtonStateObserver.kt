/*
 * Mirrors each Boolean it receives onto the fragment's toolbar enabled state: true enables it,
 * false disables it.
 */
package app.alarmconfig.pager

import androidx.lifecycle.Observer

import de.dalsavel.components.settings.sensorstateconfiguration.createnewconfig.CreateNewConfigSensorStateFragment

class ButtonStateObserver (private val fragment: CreateNewConfigSensorStateFragment) : Observer<Boolean> {

	override fun onChanged(value: Boolean) {
		fragment.binding.toolbar.setIsEnabled(value)
	}
}
