/*
 * Walks both outcomes of a 401 in order on one signed-in session. The test reads the access token,
 * expires tokens at BackendServer, and calls fetchAllNotifications, taking the flow's last
 * emission as the final UiState.
 */
package start

import app.auth.AuthSession
import app.repository.NotificationRepository
import app.result.UiState
import de.dalsavel.components.auth.AuthActivity
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** J6: a 401 refreshes the access token and retries; a failed refresh signs the user out. */
class TokenRefreshTest : AppTest() {

    @Test
    fun `an expired token is refreshed and the call retried, a failed refresh signs out`() {
        val main = signedInMain()
        val tokens = koin<AuthSession>().tokenService
        val access = tokens.getAccessToken()
        // runBlocking holds the test thread until the flow completes.
        val notifications = { runBlocking { koin<NotificationRepository>().fetchAllNotifications().last() } }

        // Only access tokens expire here, so the refresh succeeds, the call is retried, and the
        // stored token changes.
        backend.expireTokens()
        assertTrue(notifications() is UiState.Success)
        assertNotEquals(access, tokens.getAccessToken())

        // Once the refresh token has expired too, the refresh fails: the token is cleared, and the
        // main screen forwards to AuthActivity via the main looper, hence the waitFor.
        backend.expireTokens(includeRefreshTokens = true)
        assertTrue(notifications() is UiState.Error)
        assertNull(tokens.getAccessToken())
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
