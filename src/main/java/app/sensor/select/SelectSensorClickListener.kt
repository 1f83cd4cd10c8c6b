/*
 * Reads the typed device EUI on tap and opens the pairing view with it; an empty field still
 * navigates, and only a missing EditText skips it.
 */
package app.sensor.select

import android.view.View
import de.dalsavel.components.sensors.select.SensorSelectFragment
import de.dalsavel.shared.util.logDebug

class SelectSensorClickListener(private val fragment: SensorSelectFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.binding.inputDeviceEui.editText?.text?.toString()?.let {
			logDebug(fragment.logTag, "Select sensor with EUI '$it'")

			fragment.navigator.value.openPairingView(it)
		}
	}
}
