/*
 * Base class for fragments that matches the activity base: a per-class log tag, a lazily built
 * Logger, lifecycle overrides that pass through to super, and a releaseViews hook tied to view
 * teardown.
 */
package app.main

import android.os.Bundle

import androidx.fragment.app.Fragment
import de.dalsavel.shared.util.Logger

abstract class BaseFragment : Fragment() {

    open val logTag: String = "city.${javaClass.simpleName}"
    /**
     * Lazy so the tag is read after construction and picks up any subclass override of logTag.
     */
    val log by lazy { Logger(logTag) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Calls super like the other overrides, then releaseViews, which does nothing unless a
     * subclass overrides it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Empty by default; it runs each time the fragment's view is destroyed, which can happen
     * several times while the fragment itself stays alive.
     */
    open fun releaseViews() {}

}
