/*
 * Supplies a two-page pager, where page 0 is the form that creates a sensor state configuration
 * and page 1 is SensorStateSensorsFragment.
 */
package app.alarmconfig.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.settings.sensorstate.sensors.SensorStateSensorsFragment
import app.alarmconfig.pager.sensorstate.CreateSensorStateFragment

class SensorStatePagerAdapter(fragmentManager: Fragment) :
    FragmentStateAdapter(fragmentManager) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return CreateSensorStateFragment()
            }
            1 -> {
                return SensorStateSensorsFragment()
            }
        }
        // Any position other than 0 or 1 falls back to a new create form rather than failing.
        return CreateSensorStateFragment()
    }
}
