/*
 * Switches the sensor detail pager when a toggle button becomes checked, using that button's index
 * in the view model's buttonIds as the page number.
 */
package app.sensor

import com.google.android.material.button.MaterialButtonToggleGroup
import de.dalsavel.components.sensors.SensorDetailFragment

/**
 * The checked button's position among the toggle buttons selects the page of the same position.
 */
class SensorDetailToggleListener(private val fragment: SensorDetailFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        val index = fragment.viewModel.buttonIds.indexOf(checkedId)
        // Unchecking also fires this callback and is ignored, as is an id missing from buttonIds
        // (index -1). With ids [a, b, c], checking c shows page 2.
        if (isChecked && index >= 0) {
            // Jumps to the page without a smooth scroll animation.
            fragment.binding.sensorDetailsViewPager.setCurrentItem(index, false)
        }
    }
}
