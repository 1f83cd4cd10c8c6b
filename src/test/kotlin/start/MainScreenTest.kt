package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import app.auth2.AuthSession
import app.navigation.AppNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.dalsavel.components.auth.AuthActivity
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.model.legal.LegalType
import de.dalsavel.swms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** J1: the launcher; J5: the main screen's four tabs, each with its own host. */
class MainScreenTest : AppTest() {

    // The four tabs' screens are other issues' and not in the build yet: a blank fragment stands in
    // for a screen class that isn't there, so that the tabs' hosts and controllers can be checked.
    private fun <T : FragmentActivity> build(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).also {
            it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(loader: ClassLoader, name: String): Fragment =
                    runCatching { super.instantiate(loader, name) }.getOrElse { Fragment(R.layout.view_status) }
            }
        }

    @Test
    fun `the launcher sends a user without a token to sign-in`() {
        val main: Activity = build(MainActivity::class.java).create().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component?.className)
        assertTrue(main.isFinishing)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        assertTrue(auth.findViewById<View>(R.id.buttonLogin).isShown)
    }

    @Test
    fun `each tab of the main screen starts at its own screen`() {
        val (access, refresh) = backend.tokensFor("anna")
        koin<AuthSession>().tokenService.run { saveAccessToken(access); saveRefreshToken(refresh) }
        val main = build(MainActivity::class.java).setup().get()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        mapOf(
            R.id.tab_sensors to R.id.sensorGroupRootFragment,
            R.id.tab_pair to R.id.sensorSelectFragment,
            R.id.tab_settings to R.id.settingsFragment,
            R.id.tab_notifications to R.id.notificationListFragment,
        ).forEach { (tab, start) ->
            bar.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            val host = main.supportFragmentManager.fragments.single { it.isVisible } as NavHostFragment
            assertEquals(start, host.navController.currentDestination?.id)
            assertTrue(host.childFragmentManager.primaryNavigationFragment!!.isVisible)
        }
        // back on the first tab, the navigator opens a screen in that tab, not in the last one shown
        koin<AppNavigator>().openLegal(LegalType.IMPRINT)
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.fragments.single { it.isVisible } as NavHostFragment
        assertEquals(R.id.legalFragment, host.navController.currentDestination?.id)
        assertEquals("navigationTab#0", host.tag)
    }
}
