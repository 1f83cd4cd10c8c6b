package app.navigation.tabs

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

private class BackStackReplayListener(
    val navigator: TabNavigator,
    val flagRef: Ref.BooleanRef,
    val fragmentManager: FragmentManager,
    val firstFragmentTag: String,
    val tab: NavTab,
    val controllerHolder: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {
    /**
     * If the first tab is not showing and its named entry has left the back stack, selection
     * returns to tab.
     */
    override fun onBackStackChanged() {
        // Fall back to the first tab once its fragment is no longer on the back stack
        if (!flagRef.element
            && !TabNavigator.hasBackStackEntry(
                navigator,
                fragmentManager,
                firstFragmentTag
            )
        ) {
            navigator.selectTab(tab)
        }
        // Reset the graph if the currentDestination is not valid (happens when the back
        // stack is popped after using the back button)
        val controller = controllerHolder.value
        // Navigating to the graph id starts the graph again from its start destination.
        if (controller != null && controller.currentDestination == null) {
            controller.navigate(controller.graph.id, null)
        }
    }
}
