/*
 * Registers a result listener for the scan dialog's result key and then opens the scan dialog; the
 * returned string is written into the device EUI field.
 */
package app.sensor.select

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import de.dalsavel.components.scan.ScanDialogFragment
import de.dalsavel.components.sensors.select.SensorSelectFragment
import de.dalsavel.shared.util.logDebug

class ScanIconClickListener(private val fragment: SensorSelectFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		logDebug(fragment.logTag, "Clicked scan icon in EditText")
		// Set before the dialog opens so its result is caught; each tap re-registers it, which
		// replaces the earlier listener for the same key.
		fragment.setFragmentResultListener(ScanDialogFragment.RESULT_KEY) { key, bundle ->
			val result = bundle.getString(ScanDialogFragment.RESULT_KEY)
			logDebug(fragment.logTag, "Got FragmentResult '$result' from scan view")

			fragment.binding.inputDeviceEui.editText?.setText(result)
		}

		fragment.navigator.value.openScanDialog()
	}
}
