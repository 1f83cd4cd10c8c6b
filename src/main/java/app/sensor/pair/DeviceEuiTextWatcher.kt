package app.sensor.pair

import android.text.Editable
import android.text.TextWatcher
import de.dalsavel.components.sensors.pair.SensorPairFragment

/**
 * Re-validates the form after every edit of the device EUI, so the pair button follows both fields.
 */
class DeviceEuiTextWatcher(private val fragment: SensorPairFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.validateInputs()
    }
}
