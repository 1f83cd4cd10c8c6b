package start

import app.auth2.AuthSession
import app.repository.NotificationRepository
import app.result.UiState
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/** J6: a 401 refreshes the access token and retries; a failed refresh signs the user out. */
class TokenRefreshTest : AppTest() {

    @Test
    fun `an expired token is refreshed and the call retried, a failed refresh signs out`() {
        val session = koin<AuthSession>()
        val (access, refresh) = backend.tokensFor("anna")
        session.tokenService.saveAccessToken(access)
        session.tokenService.saveRefreshToken(refresh)
        var signedOut = false
        session.onLogout = { signedOut = true }
        val notifications = { runBlocking { koin<NotificationRepository>().fetchAllNotifications().last() } }

        backend.expireTokens()
        assertTrue(notifications() is UiState.Success)
        assertNotEquals(access, session.tokenService.getAccessToken())

        backend.expireTokens(includeRefreshTokens = true)
        assertTrue(notifications() is UiState.Error)
        assertNull(session.tokenService.getAccessToken())
        assertTrue(signedOut)
        waitFor { session.loggedIn.value == false }
    }
}
