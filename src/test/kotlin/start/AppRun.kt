/*
 * Runs the app from its launcher and reports what ends up on screen. start brings one activity
 * through its lifecycle, follow takes each intent an activity has started and starts that activity
 * in turn, and settle repeats follow while it runs the main looper's clock, so the run ends on the
 * last activity in the chain. If a user is given, run fills the sign-in form and waits for the
 * next activity or a dialog. It then settles again, prints the texts of every shown view (and of a
 * showing dialog) under the activity's class name, and renders the window, with the dialog drawn
 * on top, into a PNG file.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import de.dalsavel.core.MainActivity
import de.dalsavel.swms.R
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import support.AppTest
import java.io.File
import java.time.Duration

/**
 * The README's run command (not a test: surefire's *Test pattern leaves it out). Starts the backend
 * stand-in, runs the launcher activity as Android starts it and follows the activities it opens;
 * with -Drun.user and -Drun.password it signs in through the sign-in screen. Then it prints the
 * texts on screen and saves a screenshot (-Drun.screenshot, default target/screenshot.png).
 *
 *   mvn test -Dtest=AppRun [-Drun.user=anna -Drun.password=anna-pass]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class AppRun : AppTest() {

    /** Starts [type] as Android does: an activity that finishes in onCreate goes no further. */
    private fun <T : Activity> start(type: Class<T>, intent: Intent?): Activity {
        // The controller always returns the same activity instance, so the caller gets the
        // activity back even when it finished in onCreate and only a forward is left to follow.
        val controller = buildActivity(type, intent).create()
        // The calls run in lifecycle order; visible() attaches the window, which gives the views a
        // size and lets isShown be true later.
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        return controller.get()
    }

    private fun follow(activity: Activity): Activity {
        // nextStartedActivity removes the intent from the shadow's queue, so each intent is
        // followed once. When the queue is empty, this activity is the end of the chain.
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        // Class.forName returns Class<*>, hence the cast. component!! throws for an intent that
        // names no class.
        @Suppress("UNCHECKED_CAST")
        return follow(start(Class.forName(next.component!!.className) as Class<Activity>, next))
    }

    /** Lets the screen settle: the clock runs (animations, delayed posts) and answers arrive. */
    private fun settle(activity: Activity, ms: Long = 3000): Activity {
        // The deadline is wall-clock time. Each round idles 100 ms of looper time and sleeps 50 ms
        // so network threads can deliver, so the default 3000 ms gives about 20 rounds and moves
        // the looper clock on by about 2 s.
        val end = System.currentTimeMillis() + ms
        var current = activity
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Following in every round means an activity started halfway through, such as a
            // forward after a token check, becomes the one returned.
            current = follow(current)
            Thread.sleep(50)
        }
        return current
    }

    private fun texts(view: View, out: MutableList<String>) {
        // isShown is false when this view or any ancestor is hidden or detached, so a hidden
        // subtree is skipped as a whole.
        if (!view.isShown) return
        // Order matters. TextInputLayout is itself a ViewGroup, so it is matched first, printed as
        // "[hint] text", and its children are not walked. Views that are neither, such as images,
        // add nothing.
        when (view) {
            is TextInputLayout -> out += "[${view.hint}] ${view.editText?.text ?: ""}"
            is TextView -> if (view.text.isNotBlank()) out += view.text.toString()
            is ViewGroup -> for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
    }

    @Test
    fun run() {
        // Without a stored token the chain ends on the sign-in activity, which is what the check
        // below looks for.
        var activity = settle(start(MainActivity::class.java, null))
        val user = System.getProperty("run.user")
        // The form is only filled when a sign-in button is on screen, so a run that already
        // reached the main screen ignores run.user.
        if (user != null && activity.findViewById<View>(R.id.buttonLogin) != null) {
            activity.findViewById<TextInputLayout>(R.id.inputUsername).editText!!.setText(user)
            // A missing run.password is typed as empty text.
            activity.findViewById<TextInputLayout>(R.id.inputPassword).editText!!.setText(System.getProperty("run.password", ""))
            activity.findViewById<View>(R.id.buttonLogin).performClick()
            // until the main screen opens or a dialog tells why not
            waitFor(30_000) { shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true }
            // Settling from the sign-in activity follows the intent it started, so activity
            // becomes the main screen.
            activity = settle(activity)
        }

        val root = activity.window.decorView
        val lines = mutableListOf<String>()
        texts(root, lines)
        // getLatestDialog can return a dialog that was already dismissed, so only a showing one is
        // kept.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        dialog?.let { lines += "-- dialog --"; texts(it, lines) }
        println("== ${activity.javaClass.simpleName} ==")
        lines.forEach { println(it) }

        val file = File(System.getProperty("run.screenshot", "target/screenshot.png")).absoluteFile
        // The size comes from the layout made while the activity was visible. With w411dp-h820dp
        // at xhdpi (scale 2) that is 822 by 1640 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            root.draw(this)
            // a dialog is a window of its own: dimmed screen, dialog in the middle
            dialog?.let {
                // An alpha of 0x80 is 128 of 255, so black at about half opacity dims the screen
                // behind the dialog.
                drawARGB(0x80, 0, 0, 0)
                // This centres the dialog. A 700 px wide dialog on the 822 px screen is moved
                // right by (822 - 700) / 2 = 61 px.
                translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
                it.draw(this)
            }
        }
        // PNG is lossless, so the quality argument of 100 has no effect. The file's folder must
        // already exist for outputStream to open it.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
