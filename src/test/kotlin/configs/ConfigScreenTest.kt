package configs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.AuthRepository
import app.repository.login
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.dalsavel.components.settings.SettingsFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.model.auth.Credentials
import de.dalsavel.swms.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.AppTest

/**
 * The configuration screens as a signed-in user reaches them: the settings tab, one of its
 * configuration rows, and the pickers and text dialogs the forms open.
 */
abstract class ConfigScreenTest : AppTest() {

    lateinit var activity: MainActivity

    /** Signs in (anna, the owner, unless told), opens the settings tab and taps the row [rowId]. */
    fun openFromSettings(rowId: Int, user: String = "anna") {
        runBlocking { koin<AuthRepository>().login(Credentials(user, "$user-pass")).last() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.tab_settings
        waitFor { fragment<SettingsFragment>() != null }
        fragment<SettingsFragment>()!!.requireView().findViewById<View>(rowId).performClick()
    }

    /** The shown fragment of type [F] in any tab or page. */
    inline fun <reified F : Fragment> fragment(): F? =
        fragments(activity.supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The list's rows, laid out. */
    fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Taps a configuration entry view (its click listener sits on the inflated row inside it). */
    fun tap(entry: View) = (entry as ViewGroup).getChildAt(0).performClick()

    val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Runs what the main looper has queued (a dialog button hands its click on through it). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks [text] in the open selection dialog. */
    fun pick(text: String) {
        val list = dialog.listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        list.performItemClick(null, position, position.toLong())
        idle()
    }

    /** Types [text] into the open text dialog and accepts it. */
    fun enter(text: String) {
        dialog.findViewById<EditText>(R.id.newSensorNameInputField)!!.setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The texts on screen (the snackbar's among them). */
    fun texts(view: View = activity.window.decorView): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the first row of the open dialog's grid or list (icons, colours). */
    fun pickFirstInGrid() {
        val grid = dialog.findViewById<RecyclerView>(R.id.popupRecyclerView)!!
        grid.rows().first().performClick()
        idle()
    }
}
