package app.alarmconfig.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.alarmconfig.detail2.AlarmConfigDetailFragment2
import settings.alarmconfig.detail.sensors.AlarmConfigDetailSensorsFragment

class AlarmConfigPagerAdapter(fragmentManager: Fragment) : FragmentStateAdapter(fragmentManager) {
    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> AlarmConfigDetailFragment2()
            1 -> AlarmConfigDetailSensorsFragment()
            else -> AlarmConfigDetailFragment2()
        }

    /**
     * This count must stay in step with the positions handled above.
     */
    override fun getItemCount(): Int = 2
}
