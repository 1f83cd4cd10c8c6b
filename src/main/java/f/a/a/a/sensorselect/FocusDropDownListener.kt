package f.a.a.a.sensorselect

import android.view.View
import de.dalsavel.components.sensors.select.SensorSelectFragment

class FocusDropDownListener(private val fragment: SensorSelectFragment) : View.OnFocusChangeListener {
	/**
	 * Opens the drop-down on every focus change, whether gained or lost.
	 */
	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		fragment
			.binding
			.inputDeviceEuiAutocomplete
			.showDropDown()
	}
}
