/*
 * Supplies two pager pages: position 0 is AlarmConfigDetailConfigurationFragment and 1 is
 * AlarmConfigDetailSensorsFragment, and any other position also gets the configuration fragment.
 */
package app.alarmconfig.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import settings.alarmconfig.detail.sensors.AlarmConfigDetailSensorsFragment

class AlarmConfigPagerAdapter(fragmentManager: Fragment) : FragmentStateAdapter(fragmentManager) {
    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> AlarmConfigDetailConfigurationFragment()
            1 -> AlarmConfigDetailSensorsFragment()
            else -> AlarmConfigDetailConfigurationFragment()
        }

    override fun getItemCount(): Int = 2
}
