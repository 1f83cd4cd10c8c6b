package pairscan

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AppNavigator
import app.repository.AuthRepository
import app.repository.login
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.dalsavel.components.sensors.pair.SensorPairFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.model.auth.Credentials
import de.dalsavel.swms.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest

// The way to this area's screens: signed in, main screen, tab, taps.

const val UNPAIRED_EUI = "70B3D57ED0050101"
const val OTHER_UNPAIRED_EUI = "70B3D57ED0050102"

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun AppTest.signedInMain(): MainActivity {
    blankForScreensNotInTheBuildYet()
    runBlocking { koin<AuthRepository>().login(Credentials("anna", "anna-pass")).last() }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The controller AppNavigator moves: the one of the tab on show. */
fun MainActivity.navController() = Navigation.findNavController(findViewById(R.id.nav_host_fragment))

/** The screen on show in the current tab. */
inline fun <reified T : Fragment> MainActivity.screen(): T =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .first { it.navController == navController() }.childFragmentManager.primaryNavigationFragment as T

fun MainActivity.selectTab(id: Int) {
    findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
    idle()
}

/**
 * The pairing form for Musterstadt (group 1), opened from the sensor groups tab as its toolbar's
 * "+" does (AddGroupAction → AppNavigator.openSensorPair); the tap itself waits for that screen.
 */
fun AppTest.openPairing(main: MainActivity): SensorPairFragment {
    main.selectTab(R.id.tab_sensors)
    koin<AppNavigator>().openSensorPair(1, "Musterstadt")
    idle()
    return main.screen()
}

/**
 * TEMPORARY, until every tab's screens are in main: MainActivity builds all four tabs, so a
 * screen class that is not in the build yet becomes a blank fragment. A no-op once they are.
 */
private fun blankForScreensNotInTheBuildYet() {
    RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, state: Bundle?) {
            (activity as FragmentActivity).supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(loader: ClassLoader, name: String) =
                    try { super.instantiate(loader, name) } catch (e: Fragment.InstantiationException) { Fragment() }
            }
        }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })
}
