/*
 * Opens the device EUI autocomplete dropdown on every focus change, whether focus is gained or
 * lost.
 */
package app.sensor.pair

import android.view.View
import de.dalsavel.components.sensors.pair.SensorPairFragment

class DropdownFocusListener(
    private val fragment: SensorPairFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.binding.inputDeviceEuiAutocomplete.showDropDown()
    }
}
