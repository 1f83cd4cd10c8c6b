/*
 * Helpers that bring a signed-in MainActivity to this area's screens. navController finds the
 * controller of the tab on show, and screen reads that tab's primary navigation fragment.
 * openPairing uses both to open the pairing form. Call it with the activity that signedInMain
 * returned.
 */
package pairscan

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AppNavigator
import de.dalsavel.components.sensors.pair.SensorPairFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.swms.R
import support.AppTest
import support.idle
import support.selectTab

// The way to this area's screens from the signed-in main screen (AppTest.signedInMain): tab, taps.

const val UNPAIRED_EUI = "70B3D57ED0050101"
const val OTHER_UNPAIRED_EUI = "70B3D57ED0050102"

/** The controller AppNavigator moves: the one of the tab on show. */
fun MainActivity.navController() = Navigation.findNavController(findViewById(R.id.nav_host_fragment))

/** The screen on show in the current tab. */
inline fun <reified T : Fragment> MainActivity.screen(): T =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .first { it.navController == navController() }.childFragmentManager.primaryNavigationFragment as T

/**
 * The pairing form for Musterstadt (group 1), opened from the sensor groups tab as its toolbar's
 * "+" does (AddSensorAction → AppNavigator.openSensorPair); the tap itself waits for that screen.
 */
fun AppTest.openPairing(main: MainActivity): SensorPairFragment {
    // The navigator moves the controller of whichever tab is on show, so the sensors tab has to be
    // selected before openSensorPair is called.
    main.selectTab(R.id.tab_sensors)
    koin<AppNavigator>().openSensorPair(1, "Musterstadt")
    idle()
    return main.screen()
}
