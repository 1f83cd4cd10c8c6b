/*
 * Helpers for reading and driving screens, all built on the main looper or on the view and
 * fragment trees. selectTab changes the bar and then idles so the tab's fragment transaction runs.
 * allFragments flattens the fragment tree, which resumedFragment filters by type and state. texts
 * collects text views recursively without checking isShown, so unlike AppRun's version it includes
 * hidden views.
 */
package support

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.dalsavel.core.MainActivity
import de.dalsavel.swms.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// What the tests share for looking at the screens and driving them.

/** Runs what the main looper has queued (a dialog button hands its click on through it). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Taps the bottom bar's tab [id]. */
fun MainActivity.selectTab(id: Int) {
    // Setting selectedItemId acts like a tap: it calls the bar's selection listener, which
    // switches the tab.
    findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
    idle()
}

/** Every fragment of the activity, those inside tabs and pages too. */
fun FragmentActivity.allFragments(): List<Fragment> {
    // Depth-first pre-order: each fragment comes before its children, for example a tab's host
    // before the screen inside it.
    fun walk(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
    return walk(supportFragmentManager.fragments)
}

/** The shown fragment of type [F] in any tab or page. */
inline fun <reified F : Fragment> FragmentActivity.resumedFragment(): F? =
    allFragments().filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

/** Lays the list out on a tall screen (1080x4000), so that its rows are there, and returns them. */
fun RecyclerView.rows(): List<View> {
    // EXACTLY specs force the 1080x4000 size whatever the layout params say. RecyclerView only
    // creates views for rows that fit, so rows beyond 4000 px are not returned.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return children.toList()
}

/**
 * Throws when no dialog has been shown or the latest one is not an androidx AlertDialog.
 */
fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

/** The texts of the text views under [view] that [filter] lets through. */
fun texts(view: View, filter: (TextView) -> Boolean = { true }): List<String> = when (view) {
    is TextView -> if (filter(view)) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> view.children.flatMap { texts(it, filter) }.toList()
    else -> emptyList()
}
