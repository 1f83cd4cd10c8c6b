/*
 * Base class for the app's Robolectric tests. BackendServer is started once per test class on a
 * fixed port and stopped after the class. Each test records the activities it builds, and stopApp
 * idles, closes them, idles again and stops Koin. The helpers sign in through the app's
 * AuthRepository and pump the main looper until a condition or a resumed fragment appears, which
 * is how tests wait for answers that arrive on other threads.
 */
package support

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.repository.AuthRepository
import app.repository.login
import backend.BackendServer
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.model.auth.Credentials
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the app's tests: Robolectric hosts the app (its Application starts Koin for each test),
 * the backend stand-in listens where R.string.host points, and Koin is stopped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * start(PORT) binds exactly this port, so it must be free whenever a test class starts.
         */
        const val PORT = 8089
        /**
         * One server serves every test of a class, so its state changes, such as recorded password
         * resets or expired tokens, carry over between those tests.
         */
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(PORT)
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Robolectric.buildActivity, closed again after the test: an activity left running keeps its
     * socket reconnecting, and what it hears would reach the next test's screen. Closing also ends
     * its snackbars, which the next test's would otherwise queue behind.
     */
    fun <T : Activity> buildActivity(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { controllers += it }

    /** What the test left on the main thread runs while the screens still stand; Koin stops whatever happens. */
    @After
    fun stopApp() {
        try {
            // The first idle runs posts the test left while the activities still exist; close then
            // tears them down, and the second idle runs what teardown posted. finally makes sure
            // Koin stops even if one of these throws, so the next test's Application can start it
            // again.
            idle()
            controllers.forEach { it.close() }
            idle()
        } finally {
            stopKoin()
        }
    }

    /**
     * reified lets the type come from the call site; this throws if Koin is not running or has no
     * definition for T.
     */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Signs [user] in at the stand-in (the seed's password "<user>-pass") through AuthRepository. */
    fun signIn(user: String = "anna") {
        // last() waits for the login flow to complete. Its result is not checked, so a failed
        // sign-in only shows up later, for example as a forward to sign-in.
        runBlocking { koin<AuthRepository>().login(Credentials(user, "$user-pass")).last() }
    }

    /** Signs [user] in and starts the main screen (with [intent] if given). */
    fun signedInMain(user: String = "anna", intent: Intent? = null): MainActivity {
        signIn(user)
        // setup takes the activity from create through visible.
        return buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Waits for [main]'s first socket notifications, whose own snackbar would replace one that a test waits for. */
    fun waitForFirstSocketNotifications(main: MainActivity) = waitFor { main.socketComponent.notificationEvents.value != null }

    /**
     * Runs the main looper until [condition] holds; network answers arrive on other threads.
     * With [clockStepMs] the looper's clock also runs on by that much each round (frames, animations, delayed posts).
     */
    fun waitFor(timeoutMs: Long = 10_000, clockStepMs: Long = 0, condition: () -> Boolean) {
        // The condition is checked before any idling, so one that already holds returns at once.
        // With the default 10 s and 20 ms sleeps, that is at most about 500 rounds before check
        // throws IllegalStateException.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            // idle runs only tasks that are due now. A clock step also runs delayed posts; with
            // 100 ms, the looper moves on 100 ms for every roughly 20 ms of real time.
            if (clockStepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs)) else idle()
            Thread.sleep(20)
        }
    }

    /** Waits until [activity] shows a fragment of type [F] and returns it. */
    inline fun <reified F : Fragment> waitForFragment(activity: FragmentActivity, clockStepMs: Long = 0): F {
        var found: F? = null
        waitFor(clockStepMs = clockStepMs) {
            found = activity.resumedFragment()
            found != null
        }
        // found!! cannot fail here, because waitFor only returns once the condition has set a
        // non-null fragment; otherwise it throws.
        return found!!
    }
}
