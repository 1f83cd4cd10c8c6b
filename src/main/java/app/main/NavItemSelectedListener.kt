/*
 * Turns bottom navigation taps into tab switches on the main activity's nav stack manager, with
 * one menu id for each NavTab. TabSelectionObserver detaches this listener while it sets the
 * selection itself, so only user taps reach it.
 */
package app.main

import android.view.MenuItem

import app.navigation.tabs.NavTab

import com.google.android.material.bottomnavigation.BottomNavigationView

import de.dalsavel.core.MainActivity
import de.dalsavel.swms.R

class NavItemSelectedListener(val activity: MainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(it: MenuItem): Boolean {

        // Returning true lets the view mark the tapped item as selected; an unknown id returns
        // false and leaves the selection unchanged.
        return when (it.itemId) {

            R.id.tab_notifications -> {
                activity.navStackManager
                    .selectTab(NavTab.NOTIFICATIONS)
                true
            }

            R.id.tab_sensors -> {
                activity.navStackManager
                    .selectTab(NavTab.SENSORS)
                true
            }

            R.id.tab_pair -> {
                activity.navStackManager
                    .selectTab(NavTab.PAIR)
                true
            }

            R.id.tab_settings -> {
                activity.navStackManager
                    .selectTab(NavTab.SETTINGS)
                true
            }

            else -> false
        }
    }

}
