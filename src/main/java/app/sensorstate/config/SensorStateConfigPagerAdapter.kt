/*
 * Supplies the details pager with two pages: position 0 creates SensorStateConfigDetailFragment
 * and position 1 creates SensorStateConfigDetailSensorsFragment.
 */
package app.sensorstate.config

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.sensorstate.config.detail.SensorStateConfigDetailFragment
import app.sensorstate.config.detail.SensorStateConfigDetailSensorsFragment

class SensorStateConfigPagerAdapter(fragmentManager: Fragment) : FragmentStateAdapter(fragmentManager) {

    /**
     * With a count of 2 the pager only asks for positions 0 and 1; any other position falls back
     * to the first page's fragment type.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SensorStateConfigDetailFragment()
            1 -> SensorStateConfigDetailSensorsFragment()
            else -> SensorStateConfigDetailFragment()
        }
    }
}
