/*
 * Applies a newly selected tab id by swapping the visible NavHostFragment. It first pops back at
 * once through the entry named after the first tab. For any other tab, it then attaches and shows
 * the chosen host in a transaction saved under that same name. Finally it records the current tag,
 * sets the shared flag, and publishes the chosen host's NavController.
 */
package app.navigation.tabs

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import de.dalsavel.swms.R
import kotlin.jvm.internal.Ref

private class TabSelectionReplayObserver<T>(
    val navigator: TabNavigator,
    val fragmentManager: FragmentManager,
    val currentTagRef: Ref.ObjectRef<String?>,
    val tabTag: String,
    val booleanRef: Ref.BooleanRef,
    val lifecycleOwner: MutableLiveData<NavController>
) : Observer<T> {
    override fun onChanged(value: T) {
        val activeTabId = value as Int
        // Committing after state is saved would throw, so a selection that arrives then is not
        // applied.
        if (!fragmentManager.isStateSaved) {
            val newlySelectedItemTag = navigator.tabTags.get(activeTabId)
            // Selecting the tab that is already shown does nothing.
            if (currentTagRef.element != newlySelectedItemTag) {
                // Pop the back stack to the start destination of the current navController graph
                fragmentManager.popBackStackImmediate(
                    tabTag,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                // This lookup happens after the immediate pop has finished. The tag must name an
                // existing NavHostFragment, otherwise the cast fails.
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

                    // Hide the first tab's fragment for every other tab
                    for (i in 0 until navigator.tabTags.size()) {
                        val tagId = navigator.tabTags.keyAt(i)
                        val tag = navigator.tabTags.valueAt(i)
                        if (tag != newlySelectedItemTag) {
                            // The first tab's host must exist, because !! throws if it is missing.
                            ft.hide(fragmentManager.findFragmentByTag(tabTag)!!)
                        }
                    }
                    // Saving the transaction under the first tab's tag lets the next inclusive pop
                    // by that name undo it and show the first tab again.
                    ft.addToBackStack(tabTag)
                        .setReorderingAllowed(true)
                        .commit()
                }
                currentTagRef.element = newlySelectedItemTag
                // The flag is true only while the first tab is shown.
                booleanRef.element = newlySelectedItemTag == tabTag
                // This is set last, after the tag and flag, so observers dispatched by this
                // LiveData see both already updated.
                lifecycleOwner.value =
                    selectedFragment.navController
            }
        }
    }

}
