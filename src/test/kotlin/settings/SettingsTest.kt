/*
 * Covers the settings tab and the services behind it: navigation from each entry, sharing device
 * info, logout, the biometric switch and the prompt at start-up, push registration against the
 * backend and against a failing server, and showing a received push message. Biometric and
 * notification state come from Robolectric shadows. Effects on the backend are read from
 * backend.state, and local effects from stores provided by Koin. Call openSettings only after the
 * activity is signed in.
 */
package settings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.auth.storage.AuthTokenService
import app.biometric.BiometricPreferences
import app.pushtoken.PushTokenStore
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import de.dalsavel.components.auth.AuthActivity
import de.dalsavel.core.MainActivity
import de.dalsavel.services.push.FirebaseNotificationService
import de.dalsavel.shared.model.legal.LegalType
import de.dalsavel.swms.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import support.AppTest
import support.idle
import support.latestDialog
import support.selectTab

class SettingsTest : AppTest() {

    /** Taps the settings tab; returns that tab's NavController. */
    private fun openSettings(activity: MainActivity): NavController {
        activity.selectTab(R.id.tab_settings)
        val host = activity.supportFragmentManager.findFragmentByTag("navigationTab#3") as NavHostFragment
        // This check makes every test start on the settings screen itself rather than on some
        // other destination of that tab.
        assertEquals(R.id.settingsFragment, host.navController.currentDestination?.id)
        return host.navController
    }

    /** A device with biometrics set up (there is no sensor here). */
    private fun deviceCanAuthenticate() = Shadow.extract<ShadowBiometricManager>(
        RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
    ).setCanAuthenticate(true)

    private fun MainActivity.switch(id: Int) = findViewById<CompoundButton>(id)

    @Test
    fun eachSettingsEntryOpensItsScreen() {
        val activity = signedInMain()
        val nav = openSettings(activity)
        // Each pair is an entry's view id and the destination the entry must reach. Both legal
        // entries share one destination and differ only in the type argument.
        listOf(
            R.id.alarmConfiagurationsButton to R.id.alarmConfigurationsListFragment,
            R.id.sensorStateIndicatorConfiagurationsButton to R.id.sensorStateConfigurationsListFragment,
            R.id.imprint to R.id.legalFragment,
            R.id.privacy to R.id.legalFragment,
        ).forEach { (entry, destination) ->
            activity.findViewById<View>(entry).performClick()
            idle()
            assertEquals(destination, nav.currentDestination?.id)
            if (entry == R.id.imprint || entry == R.id.privacy) {
                val type = if (entry == R.id.imprint) LegalType.IMPRINT else LegalType.PRIVACY
                assertEquals(type, nav.currentBackStackEntry?.arguments?.getSerializable("type"))
                // back only once the document is in (LegalFragment's loader reports to its view)
                waitFor { activity.findViewById<View>(R.id.progressBar)?.visibility == View.GONE }
            }
            // Popping back after each entry returns to the settings screen, so the next entry's
            // view is found there.
            nav.popBackStack()
            idle()
        }
    }

    @Test
    fun deviceInfoIsSharedOnTap() {
        val activity = signedInMain()
        openSettings(activity)
        (activity.findViewById<View>(R.id.device).parent as View).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent, whose text must include the app's version string.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("1.1.3.259"))
    }

    @Test
    fun logoutLandsOnSignInWithTheTokenGone() {
        val activity = signedInMain()
        openSettings(activity)
        activity.findViewById<View>(R.id.logout).performClick()
        idle()
        assertNull(koin<AuthTokenService>().getAccessToken())
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun biometricSwitchStoresTheChoiceAndTheNextStartPrompts() {
        deviceCanAuthenticate()
        signIn()
        val first = buildActivity(MainActivity::class.java).setup()
        openSettings(first.get())
        first.get().switch(R.id.switchBiometricAuth).performClick()
        assertTrue(koin<BiometricPreferences>().isBiometricEnabled())
        // The first activity is taken through pause, stop and destroy, so the next one is a fresh
        // start that reads the stored choice.
        first.pause().stop().destroy()

        val next = buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Before the prompt is answered, nothing observes rootStore.loggedIn. Success adds that
        // observer and starts no other activity.
        assertFalse(next.rootStore.loggedIn.hasObservers())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(next.rootStore.loggedIn.hasObservers())
        assertNull(shadowOf(next).nextStartedActivity)
        assertFalse(next.isFinishing)
    }

    @Test
    fun aBiometricErrorAtStartOpensSignIn() {
        deviceCanAuthenticate()
        signIn()
        koin<BiometricPreferences>().setBiometricPrefSwitchEnabled(true)
        val activity = buildActivity(MainActivity::class.java).setup().get()
        idle()
        // ERROR_NEGATIVE_BUTTON is the error that pressing the prompt's cancel button reports.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel")
        idle()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun enablingBiometricOnADeviceWithNoneSetUpOffersTheSecuritySettings() {
        // The hardware is there (the option shows) but nothing is enrolled; the shadow answers
        // canAuthenticate with a non-authenticator type set here.
        Shadow.extract<ShadowBiometricManager>(
            RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        ).setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        val activity = signedInMain()
        openSettings(activity)
        val switch = activity.switch(R.id.switchBiometricAuth)
        switch.performClick()
        idle()
        // The switch flips back and nothing is stored, because no biometric is enrolled. The
        // dialog then offers the security settings.
        assertFalse(switch.isChecked)
        assertFalse(koin<BiometricPreferences>().isBiometricEnabled())
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun pushIsRegisteredAfterSignInAndTheSwitchUnregistersAndRegisters() {
        // Google's push service hands the app its token.
        Robolectric.setupService(FirebaseNotificationService::class.java).onNewToken("token-1")
        // The sendPushRegister extra triggers registration after sign-in. The wait checks both the
        // server's token table and the local store.
        val activity = signedInMain(
            intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("sendPushRegister", true)
        )
        waitFor { backend.state.pushTokens["anna"] == "token-1" && koin<PushTokenStore>().isRegistered() }
        openSettings(activity)
        val switch = activity.switch(R.id.switchPushNotifications)
        assertTrue(switch.isChecked)

        // Turning the switch off unregisters on the server and removes the user's token entry.
        switch.performClick()
        waitFor { !koin<PushTokenStore>().isRegistered() }
        assertNull(backend.state.pushTokens["anna"])

        // Turning it back on registers again with the token the service received earlier.
        switch.performClick()
        waitFor { koin<PushTokenStore>().isRegistered() }
        assertEquals("token-1", backend.state.pushTokens["anna"])
    }

    @Test
    fun aFailedRegistrationPutsTheSwitchBackWithoutUnregistering() {
        Robolectric.setupService(FirebaseNotificationService::class.java).onNewToken("token-1")
        val activity = signedInMain()
        openSettings(activity)
        // The backend goes down; in its place a server that answers every request with an error.
        backend.stop()
        // Each request is recorded as its method and path, under a lock, because the mock server
        // answers on its own threads.
        val methods = mutableListOf<String>()
        val failing = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    synchronized(methods) { methods += "${request.method} ${request.path}" }
                    return MockResponse().setResponseCode(500)
                        .setBody("""{"error":"INTERNAL_SERVER_ERROR","message":"down","statusCode":500}""")
                }
            }
            // It uses the same port as the backend, so the app reaches this server without any
            // other change.
            start(PORT)
        }
        try {
            val switch = activity.switch(R.id.switchPushNotifications)
            switch.performClick()
            waitFor { !switch.isChecked }
            // The extra pause lets any request sent after the switch flipped back reach the
            // server, so a stray unregister would show up in methods.
            Thread.sleep(300)
            idle()
            assertFalse(switch.isChecked)
            assertFalse(koin<PushTokenStore>().isRegistered())
            val pushCalls = synchronized(methods) { methods.filter { it.contains("pushes") } }
            // There is exactly one push call, the failed register. No unregister follows it.
            assertEquals(listOf("POST /api/v1.0/pushes/register"), pushCalls)
        } finally {
            failing.shutdown()
            backend = BackendServer.start(PORT)
        }
    }

    @Test
    fun aReceivedMessageShowsANotificationOnItsChannel() {
        val service = Robolectric.setupService(FirebaseNotificationService::class.java)
        // The gcm.n keys are the notification fields that RemoteMessage reads. A message_type of
        // warning selects the warning channel checked below.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Sensor 101")
            putString("gcm.n.body", "Temperature above 30 °C")
            putString("message_type", "warning")
        }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        // The message lands on the warning channel, which has high importance, and its content
        // intent is immutable and opens MainActivity.
        assertEquals("citylink_channel_warning", notification.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("citylink_channel_warning").importance)
        assertEquals("Sensor 101", shadowOf(notification).contentTitle)
        val target = shadowOf(notification.contentIntent)
        assertTrue(target.isImmutable)
        assertEquals(MainActivity::class.java.name, target.savedIntent.component?.className)
    }
}
