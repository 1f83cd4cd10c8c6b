/*
 * A base class for configuration screen tests. It signs a user in, builds MainActivity, opens the
 * settings tab and taps one row, then offers helpers that operate the dialogs the forms open.
 * openFromSettings must run first, because it sets activity and controller, which fragment() and
 * the subclasses read. The dialog helpers act on latestDialog, so each one assumes that tap has
 * just opened a dialog. Each helper ends with idle, so the main looper has handled the choice
 * before the next step reads the form.
 */
package configs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.dalsavel.components.settings.SettingsFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.swms.R
import org.robolectric.android.controller.ActivityController
import support.AppTest
import support.idle
import support.latestDialog
import support.resumedFragment
import support.rows
import support.selectTab

/**
 * The configuration screens as a signed-in user reaches them: the settings tab, one of its
 * configuration rows, and the pickers and text dialogs the forms open.
 */
abstract class ConfigScreenTest : AppTest() {

    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    /** Signs in (anna, the owner, unless told), opens the settings tab and taps the row [rowId]. */
    fun openFromSettings(rowId: Int, user: String = "anna") {
        signIn(user)
        // setup() takes the activity through create, start and resume, so the tabs exist before
        // selectTab.
        controller = buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.selectTab(R.id.tab_settings)
        waitForFragment<SettingsFragment>(activity).requireView().findViewById<View>(rowId).performClick()
    }

    /** The shown fragment of type [F] in any tab or page. */
    inline fun <reified F : Fragment> fragment(): F? = activity.resumedFragment()

    /** Taps a configuration entry view (its click listener sits on the inflated row inside it). */
    fun tap(entry: View) = (entry as ViewGroup).getChildAt(0).performClick()

    /** Picks [text] in the open selection dialog. */
    fun pick(text: String) {
        val list = latestDialog().listView
        // Items are matched by equality with the text. When nothing matches, first throws
        // NoSuchElementException.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        list.performItemClick(null, position, position.toLong())
        idle()
    }

    /** Types [text] into the open text dialog and accepts it. */
    fun enter(text: String) {
        val dialog = latestDialog()
        // All text dialogs share the input field id newSensorNameInputField; the positive button
        // accepts the text.
        dialog.findViewById<EditText>(R.id.newSensorNameInputField)!!.setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Taps the first row of the open dialog's grid or list (icons, colours). */
    fun pickFirstInGrid() {
        val grid = latestDialog().findViewById<RecyclerView>(R.id.popupRecyclerView)!!
        // first() throws if the grid has no rows laid out.
        grid.rows().first().performClick()
        idle()
    }
}
