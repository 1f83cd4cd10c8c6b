/*
 * Keeps the bottom navigation view's highlighted item in step with each NavTab emitted to it,
 * mapping every tab to its menu id.
 */
package app.main

import app.navigation.tabs.NavTab

import com.google.android.material.bottomnavigation.BottomNavigationView

import de.dalsavel.core.MainActivity
import de.dalsavel.swms.R

import androidx.lifecycle.Observer

class TabSelectionObserver(
    val activity: MainActivity,
    val listener: BottomNavigationView.OnNavigationItemSelectedListener
) : Observer<NavTab> {

    override fun onChanged(navTab: NavTab?) {

        // Detach the listener so that selecting the tab here does not trigger it
        activity.getBottomNavigationView()
            ?.setOnNavigationItemSelectedListener(null)

        // Each branch fetches the view again and does nothing if it is null; a null tab leaves the
        // highlighted item as it was.
        when (navTab) {
            NavTab.NOTIFICATIONS -> {
                activity.getBottomNavigationView()
                    ?.selectedItemId = R.id.tab_notifications
            }
            NavTab.SENSORS -> {
                activity.getBottomNavigationView()
                    ?.selectedItemId = R.id.tab_sensors
            }
            NavTab.PAIR -> {
                activity.getBottomNavigationView()
                    ?.selectedItemId = R.id.tab_pair
            }
            NavTab.SETTINGS -> {
                activity.getBottomNavigationView()
                    ?.selectedItemId = R.id.tab_settings
            }
            null -> Unit
        }

        // Reattached in every case, including a null tab or a missing view, so later user taps
        // reach the listener again.
        activity.getBottomNavigationView()
            ?.setOnNavigationItemSelectedListener(listener)
    }

}
