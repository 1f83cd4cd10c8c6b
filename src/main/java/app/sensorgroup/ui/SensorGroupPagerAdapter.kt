/*
 * Supplies the sensor-group pager's two pages, creating a new fragment on each call: position 0 is
 * the group list and position 1 the map.
 */
package app.sensorgroup.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.sensors.map.SensorGroupMapFragment
import app.sensorgroup.list.SensorGroupListFragment

class SensorGroupPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int) = when (position) {
        0 -> SensorGroupListFragment()
        1 -> SensorGroupMapFragment()
        else -> SensorGroupMapFragment()
    }

    override fun getItemCount(): Int = 2

}
