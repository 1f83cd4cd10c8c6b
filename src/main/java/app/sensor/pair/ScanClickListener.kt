/*
 * Handles the scan icon. It registers a fragment-result listener for the scan dialog's result key
 * and then opens the scan dialog. When a result arrives, its string is written into the device EUI
 * field.
 */
package app.sensor.pair

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import de.dalsavel.components.scan.ScanDialogFragment
import de.dalsavel.components.sensors.pair.SensorPairFragment
import timber.log.Timber

class ScanClickListener(
    private val fragment: SensorPairFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        Timber.tag(fragment.logTag).d(
            "Clicked scan icon in EditText"
        )
        // Each click registers again under the same key, replacing the earlier listener; the
        // result bundle stores the scanned text under that same key.
        fragment.setFragmentResultListener(ScanDialogFragment.RESULT_KEY) { key, bundle ->
            val result = bundle.getString(key)
            Timber.tag(fragment.logTag).d(
                "Got FragmentResult '$result' from scan view"
            )
            fragment.binding.inputDeviceEui.editText?.setText(result)
        }
        fragment.navigator.value.openScanDialog()
    }
}
