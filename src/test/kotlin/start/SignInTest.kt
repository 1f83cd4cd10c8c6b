/*
 * Tests the sign-in activity against BackendServer. launch sets up AuthActivity, field and signIn
 * type into the TextInputLayouts' edit texts and tap the button, and feedbackTitle waits for the
 * dialog that reports the server's answer. Answers arrive on other threads, so every step that
 * reaches the server is followed by waitFor, which pumps the main looper until the dialog, started
 * activity or text appears. Expected texts are read from the app's string resources, so the checks
 * follow the resources' wording.
 */
package start

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.opwoco.libs.legal.core.LegalView
import de.dalsavel.components.auth.AuthActivity
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.ui.button.LoadingMaterialButton
import de.dalsavel.shared.ui.toolbar.MainToolBar
import de.dalsavel.swms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.AppTest
import support.idle
import support.latestDialog

/** J2 sign-in, J3 forgot password, J4 legal documents from sign-in. */
class SignInTest : AppTest() {

    /**
     * setup gives a resumed, visible activity, and AppTest's buildActivity records it so it is
     * closed after the test.
     */
    private fun launch() = buildActivity(AuthActivity::class.java).setup().get()

    /**
     * Each input layout must wrap an edit text; otherwise editText!! throws.
     */
    private fun AuthActivity.field(id: Int) = findViewById<TextInputLayout>(id).editText!!

    private fun AuthActivity.signIn(user: String, password: String) {
        field(R.id.inputUsername).setText(user)
        field(R.id.inputPassword).setText(password)
        // Both fields are set before the tap, because typing runs the text watchers that enable
        // the button (see the first test).
        findViewById<View>(R.id.buttonLogin).performClick()
    }

    /** Waits for the feedback dialog and returns its title. */
    private fun feedbackTitle(): String {
        // The check uses ?. because no dialog may exist yet. It waits for a dialog that has a
        // title view, which the feedback dialog has.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title) != null }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString()
    }

    @Test
    fun `sign-in is enabled only while both fields hold text`() {
        val auth = launch()
        val button = auth.findViewById<View>(R.id.buttonLogin)
        // With both fields empty, the button starts disabled.
        assertFalse(button.isEnabled)
        auth.field(R.id.inputUsername).setText("anna")
        assertFalse(button.isEnabled)
        auth.field(R.id.inputPassword).setText("anna-pass")
        assertTrue(button.isEnabled)
        // Whitespace-only text counts as empty, so the rule is about blank text, not just empty
        // text.
        auth.field(R.id.inputUsername).setText("  ")
        assertFalse(button.isEnabled)
    }

    @Test
    fun `the sign-in button gets its label back after loading, even when loading was switched on twice`() {
        val button = launch().findViewById<LoadingMaterialButton>(R.id.buttonLogin)
        // The label is read before any loading state, so it is the one the button must show again.
        val label = button.text.toString()
        button.loading = true
        button.loading = true
        button.loading = false
        assertEquals(label, button.text.toString())
    }

    @Test
    fun `signing in at the stand-in opens the main screen`() {
        val auth = launch()
        // The password follows the seed's "<user>-pass" rule that AppTest.signIn also uses.
        auth.signIn("anna", "anna-pass")
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        val next = shadowOf(auth).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The sign-in screen asks the main screen to register for push messages.
        assertTrue(next.getBooleanExtra("sendPushRegister", false))
        // Sign-in finishes, so back from the main screen does not return to it.
        assertTrue(auth.isFinishing)
    }

    @Test
    fun `a wrong password shows the server's message`() {
        val auth = launch()
        auth.signIn("anna", "wrong")
        // BackendServer.login answers with error type PASSWORD_INCORRECT, and the dialog title is
        // the string resource of that name.
        assertEquals(auth.getString(R.string.PASSWORD_INCORRECT), feedbackTitle())
        // A rejected password must start no activity.
        assertEquals(null, shadowOf(auth).peekNextStartedActivity())
    }

    @Test
    fun `forgot password sends the username and reports the outcome`() {
        val auth = launch()
        fun reset(user: String): String {
            auth.findViewById<View>(R.id.buttonForgotPassword).performClick()
            // latestDialog casts to AlertDialog, so the forgot-password dialog must be the latest
            // one right after the click.
            val dialog = latestDialog()
            dialog.findViewById<TextView>(R.id.inputField)!!.text = user
            // The positive button hands its click on through the main looper, which
            // feedbackTitle's waitFor runs.
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
            // The feedback dialog is dismissed so it is not left over the screen for the next
            // round.
            return feedbackTitle().also { ShadowDialog.getLatestDialog().dismiss() }
        }
        assertEquals(auth.getString(R.string.login_dialog_reset_password_success_title), reset("ben"))
        // The password-reset route records the username in BackendServer's state, so the request
        // itself is checked, not just the dialog.
        assertTrue("ben" in backend.state.passwordResets)
        // BackendServer answers an unknown name with 404 USER_NOT_FOUND, shown as the resource of
        // that name.
        assertEquals(auth.getString(R.string.USER_NOT_FOUND), reset("nobody"))
    }

    @Test
    fun `the imprint link shows the document`() {
        val auth = launch()
        auth.findViewById<View>(R.id.buttonImprint).performClick()
        // idle runs the transaction that shows the legal screen, which fills the toolbar title.
        idle()
        val title = auth.findViewById<MainToolBar>(R.id.toolbar).findViewById<TextView>(R.id.pageTitleView)
        assertEquals(auth.getString(R.string.title_imprint), title.text.toString())
        val document = auth.findViewById<LegalView>(R.id.legalView).getChildAt(0) as TextView
        // The document is fetched over HTTP from BackendServer's /legal route, so its text is
        // waited for.
        waitFor { document.text.contains("imprint") }
        // The progress bar must be hidden once the text has loaded.
        assertFalse(auth.findViewById<View>(R.id.progressBar).isShown)
    }
}
