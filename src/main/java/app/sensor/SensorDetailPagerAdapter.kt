/*
 * Supplies the sensor detail pager with its three pages, creating a new fragment whenever the
 * pager asks for a position.
 */
package app.sensor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.sensor.chart.SensorMeasurementsFragment
import app.sensor.notifications.SensorNotificationsFragment
import app.sensor.settings.SensorSettingsFragment

/**
 * Pages in the order of the toggle buttons: measurements, notifications, settings.
 */
class SensorDetailPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Any position other than 0 or 1 gives the settings page.
     */
    override fun createFragment(position: Int) = when (position) {
        0 -> SensorMeasurementsFragment()
        1 -> SensorNotificationsFragment()
        else -> SensorSettingsFragment()
    }

    override fun getItemCount(): Int = 3
}
