/*
 * Holds the selected tab as an ordinal in LiveData and exposes it two ways: as the raw id for
 * observers, and mapped back to a NavTab. Alongside this it keeps the tab tags keyed by id, the
 * current NavController holder, and the destination listener that observers re-register on each
 * new controller. The companion function checks whether a FragmentManager back stack holds an
 * entry with a given name.
 */
package app.navigation.tabs

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class TabNavigator {

    private val selectedTabId = MutableLiveData<Int>()
    internal val tabSelectionEvents: LiveData<Int> get() = selectedTabId

    /**
     * This mapping relies on the ordinal written by selectTab. For example, SENSORS stores 1, and
     * values()[1] gives SENSORS again; an id outside 0 to 3 would throw.
     */
    internal val activeTab: LiveData<NavTab> = Transformations.map(selectedTabId) { NavTab.values()[it] }

    internal var tabTags = SparseArray<String>()

    internal var navControllerLiveData: MutableLiveData<NavController>? = null

    internal var destinationListener: NavController.OnDestinationChangedListener = NoOpDestinationListener

    internal companion object {
        /**
         * Scans the entries from the bottom of the stack and stops at the first exact name match.
         * A null tag matches an entry that has no name.
         */
        fun hasBackStackEntry(
            navigator: TabNavigator,
            fragmentManager: FragmentManager,
            tag: String?
        ): Boolean {
            val backStackCount = fragmentManager.backStackEntryCount
            var found = false
            for (i in 0 until backStackCount) {
                if (fragmentManager.getBackStackEntryAt(i).name == tag) {
                    found = true
                    break
                }
            }
            return found
        }
    }

    fun selectTab(navStack: NavTab) {
        selectedTabId.value = navStack.ordinal
    }

    var stackDefinitions: List<NavStackDefinition> = emptyList()
        internal set

    internal object NoOpDestinationListener : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            // No-op
        }
    }
}
