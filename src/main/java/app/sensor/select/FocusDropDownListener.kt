package app.sensor.select

import android.view.View
import de.dalsavel.components.sensors.select.SensorSelectFragment

class FocusDropDownListener(private val fragment: SensorSelectFragment) : View.OnFocusChangeListener {
	/**
	 * Opens the drop-down when the field gains focus.
	 */
	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		if (hasFocus) fragment
			.binding
			.inputDeviceEuiAutocomplete
			.showDropDown()
	}
}
