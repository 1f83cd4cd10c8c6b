/*
 * Supplies a ViewPager2 with its pages by position, with CreateAlarmConfigFragment at position 0
 * and SensorsFragment at position 1.
 */
package app.core.ui.settings.alarms.create

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.alarmconfig.create.CreateAlarmConfigFragment
import app.alarmconfig.sensors.SensorsFragment
import app.alarmconfig.detail.AlarmConfigDetailConfigurationFragment

class AlarmConfigPagerAdapter(fragmentManager: Fragment) : FragmentStateAdapter(fragmentManager) {

    override fun getItemCount(): Int {
        // The pager holds two pages, so it asks createFragment only for positions 0 and 1, the
        // same two indices TabToggleListener switches between.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CreateAlarmConfigFragment()
            1 -> SensorsFragment()
            else -> AlarmConfigDetailConfigurationFragment()
        }
    }

}
