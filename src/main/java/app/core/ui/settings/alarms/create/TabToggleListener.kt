/*
 * Moves the fragment's pager to the page matching whichever toggle button became checked. It uses
 * viewModel.tabIds to map the first two button ids to pages 0 and 1, and jumps without animation.
 */
package app.core.ui.settings.alarms.create

import android.widget.LinearLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import de.dalsavel.components.settings.alarmconfiguration.newconfiguration.CreateNewAlarmConfigFragment

class TabToggleListener(private val fragment: CreateNewAlarmConfigFragment) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        // Dividers are set on every callback, including unchecks, so they are present after the
        // first toggle change.
        fragment._binding.toggleButtonGroup.showDividers =
            LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_END
        if (isChecked) { // switch toggle button according to its id
            when (checkedId) {
                // tabIds must hold at least two ids by the time a button is checked, or this
                // indexing throws. A checked id not among the first two leaves the page unchanged.
                fragment.viewModel.tabIds[0] -> {
                    fragment._binding.pager.setCurrentItem(0, false)
                }
                fragment.viewModel.tabIds[1] -> {
                    fragment._binding.pager.setCurrentItem(1, false)
                }
            }
        }
    }
}
