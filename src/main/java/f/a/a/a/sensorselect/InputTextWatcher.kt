package f.a.a.a.sensorselect

import android.text.Editable
import android.text.TextWatcher
import de.dalsavel.components.sensors.select.SensorSelectFragment

/**
 * Re-validates the EUI field after every edit, so the select button follows its text.
 */
class InputTextWatcher(private val fragment: SensorSelectFragment) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		fragment.validateInput()
	}
}
