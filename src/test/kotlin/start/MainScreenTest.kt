/*
 * Covers the launcher's forward to sign-in and the main screen's bottom navigation, where each tab
 * owns its own NavHostFragment and only the selected one is visible. shownHost relies on that:
 * single throws unless exactly one top-level fragment is visible. The tests sign in through
 * AppTest, build MainActivity, and drive it with selectTab and the back dispatcher, idling the
 * main looper after each step so fragment transactions and navigation have run before any
 * assertion.
 */
package start

import android.app.Activity
import android.view.View
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.navigation.AppNavigator
import de.dalsavel.components.auth.AuthActivity
import de.dalsavel.components.settings.SettingsFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.model.legal.LegalType
import de.dalsavel.swms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.idle
import support.selectTab

/** J1: the launcher; J5: the main screen's four tabs, each with its own host and start screen. */
class MainScreenTest : AppTest() {

    /** The host of the tab that is showing. */
    private fun MainActivity.shownHost() = supportFragmentManager.fragments.single { it.isVisible } as NavHostFragment

    @Test
    fun `the launcher sends a user without a token to sign-in`() {
        // Only create is run, because the launcher finishes there; the intent it started is then
        // passed unchanged to AuthActivity, as Android would.
        val main: Activity = buildActivity(MainActivity::class.java).create().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component?.className)
        assertTrue(main.isFinishing)
        // setup runs create through visible, which lets the button's isShown be true.
        val auth = buildActivity(AuthActivity::class.java, next).setup().get()
        assertTrue(auth.findViewById<View>(R.id.buttonLogin).isShown)
    }

    @Test
    fun `each tab of the main screen starts at its own screen`() {
        // signedInMain signs in as anna first, so MainActivity stays instead of forwarding.
        val main = signedInMain()
        // Maps each bar item to its graph's start destination. The map keeps insertion order, so
        // the loop ends on tab_notifications, which is the first tab (index 0) used below.
        mapOf(
            R.id.tab_sensors to R.id.sensorGroupRootFragment,
            R.id.tab_pair to R.id.sensorSelectFragment,
            R.id.tab_settings to R.id.settingsFragment,
            R.id.tab_notifications to R.id.notificationListFragment,
        ).forEach { (tab, start) ->
            main.selectTab(tab)
            val host = main.shownHost()
            // The cast fails if the current destination is not a fragment destination.
            val destination = host.navController.currentDestination as FragmentNavigator.Destination
            assertEquals(start, destination.id)
            // The navigator marks the fragment it shows as primary. Comparing its class with the
            // destination's className checks that the graph and the displayed screen agree.
            val screen = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals(destination.className, screen.javaClass.name)
            assertTrue(screen.isVisible)
        }
        // back on the first tab, the navigator opens a screen in that tab, not in the last one shown
        koin<AppNavigator>().openLegal(LegalType.IMPRINT)
        // idle runs the navigation the call posted.
        idle()
        val host = main.shownHost()
        assertEquals(R.id.legalFragment, host.navController.currentDestination?.id)
        // The tag identifies which tab's host took the new destination; index 0 is the
        // tab_notifications host selected last above.
        assertEquals("navigationTab#0", host.tag)
    }

    @Test
    fun `back goes through the selected tab's screens, then to the first tab`() {
        signIn()
        // The controller is kept so the finished activity can be taken through its remaining
        // lifecycle at the end.
        val controller = buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // shownHost is looked up again on every call, because switching tabs changes which host is
        // visible.
        fun shown() = main.shownHost().navController.currentDestination?.id
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        main.selectTab(R.id.tab_settings)
        // waitForFragment is needed because the settings screen may not be resumed yet right after
        // the tab switch. The tap opens the alarm configurations list inside the settings tab.
        waitForFragment<SettingsFragment>(main).requireView().findViewById<View>(R.id.alarmConfiagurationsButton).performClick()
        idle()
        assertEquals(R.id.alarmConfigurationsListFragment, shown())

        // The first back press pops inside the tab: from the list back to settingsFragment, and
        // the bar still shows tab_settings.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf(R.id.settingsFragment, R.id.tab_settings), listOf(shown(), bar.selectedItemId))
        // At the settings tab's start screen, back moves to the first tab instead of leaving the
        // app.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf(R.id.notificationListFragment, R.id.tab_notifications), listOf(shown(), bar.selectedItemId))

        // a tap back to the first tab, then back at its start screen leaves the app
        main.selectTab(R.id.tab_settings)
        // Selecting another tab and coming back must leave no back entry, so the next back press
        // at the first tab's start finishes the activity.
        main.selectTab(R.id.tab_notifications)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
        // Takes the finishing activity through the lifecycle steps Android would run after finish.
        controller.pause().stop().destroy()
    }
}
