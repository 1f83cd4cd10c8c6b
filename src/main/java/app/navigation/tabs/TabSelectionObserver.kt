package app.navigation.tabs

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import de.dalsavel.swms.R
import kotlin.jvm.internal.Ref

/**
 * Switches the visible host fragment when the selected tab id changes. The first tab (tabTag)
 * stays at the root of the back stack.
 */
internal class TabSelectionObserver<T>(
    val navigator: TabNavigator,
    val fragmentManager: FragmentManager,
    val currentTagRef: Ref.ObjectRef<String?>,
    val tabTag: String,
    val booleanRef: Ref.BooleanRef,
    val lifecycleOwner: MutableLiveData<NavController>
) : Observer<T> {
    override fun onChanged(value: T) {
        val activeTabId = value as Int
        // After state is saved, commit() would throw, so the change is dropped rather than
        // deferred.
        if (!fragmentManager.isStateSaved) {
            val newlySelectedItemTag = navigator.tabTags.get(activeTabId)
            // Selecting the tab that is already showing does nothing.
            if (currentTagRef.element != newlySelectedItemTag) {
                // Pop the back stack to the start destination of the current navController graph;
                // queued, so it runs in one batch with the transaction below and the back stack
                // listener never sees the first tab's entry missing
                fragmentManager.popBackStack(
                    tabTag,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                // Throws if no fragment has the new tag, or if that fragment is not a
                // NavHostFragment.
                var selectedFragment =
                    fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                // Unless the first tab is selected,
                // create a transaction that shows the selected fragment
                if (tabTag != newlySelectedItemTag) {
                    val ft = fragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim
                        )
                        .attach(selectedFragment)
                        .show(selectedFragment)
                        .setPrimaryNavigationFragment(selectedFragment)

                    // Hide the first tab's fragment for every other tab
                    for (i in 0 until navigator.tabTags.size()) {
                        val tagId = navigator.tabTags.keyAt(i)
                        val tag = navigator.tabTags.valueAt(i)
                        if (tag != newlySelectedItemTag) {
                            ft.hide(fragmentManager.findFragmentByTag(tabTag)!!)
                        }
                    }
                    // The entry is named after the first tab, so popping that name inclusively
                    // returns to it.
                    ft.addToBackStack(tabTag)
                        .setReorderingAllowed(true)
                        .commit()
                } else {
                    // The shared container's NavController goes back to the first tab's host,
                    // which was only hidden; the popped host leaves a controller not its own.
                    Navigation.setViewNavController(selectedFragment.requireView().parent as View, selectedFragment.navController)
                }
                currentTagRef.element = newlySelectedItemTag
                // True only while the first tab is the one showing.
                booleanRef.element = newlySelectedItemTag == tabTag
                lifecycleOwner.value =
                    selectedFragment.navController
            }
        }
    }

}
