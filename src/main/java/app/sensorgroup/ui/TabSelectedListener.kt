/*
 * Moves the sensor-group pager when a toggle button becomes checked. The groups button shows page
 * 0 (the list) and the map button shows page 1, matching the positions in SensorGroupPagerAdapter.
 */
package app.sensorgroup.ui

import android.util.Log
import com.google.android.material.button.MaterialButtonToggleGroup
import de.dalsavel.components.sensorgroups.SensorGroupFragment
import de.dalsavel.swms.R

class TabSelectedListener(private val fragment: SensorGroupFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // The button being unchecked reports too; only the checked one moves the pager.
        if (isChecked) when (checkedId) {
            R.id.buttonGroups -> {
                Log.d(fragment.TAG, "Tab 0 selected")
                // Passing false jumps straight to the page without the smooth-scroll animation. A
                // checked id other than these two leaves the pager where it is.
                fragment.binding.viewPager.setCurrentItem(0, false)
            }
            R.id.buttonMap -> {
                Log.d(fragment.TAG, "Tab 1 selected")
                fragment.binding.viewPager.setCurrentItem(1, false)
            }
        }
    }
}
