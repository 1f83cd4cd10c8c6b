/*
 * Switches the details pager between its two pages as the toggle group's buttons are checked. The
 * view model's tabIds[0] maps to page 0 and tabIds[1] to page 1.
 */
package app.sensorstate.config

import android.widget.LinearLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import de.dalsavel.components.settings.sensorstateconfiguration.detail.SensorStateConfigDetailsFragment

class TabSelectionListener(private val fragment: SensorStateConfigDetailsFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        // Dividers are set on every callback, including callbacks for a button losing its check,
        // before any filtering.
        fragment._binding.sensorStateConfigDetailToggleButtonGroup.showDividers =
            LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_END

        // The toggle group also reports the button that lost its check, with isChecked false; only
        // the newly checked button moves the pager.
        if (isChecked) {
            // Ids other than the two tab ids leave the pager unchanged, and false switches the
            // page without a smooth scroll.
            when (checkedId) {
                fragment.viewModel.tabIds[0] -> {
                    fragment.log.debug { "Tab 0 (id:${fragment.viewModel.tabIds[0]}) selected" }
                    fragment._binding.alarmConfigDetailViewPager.setCurrentItem(0, false)
                }
                fragment.viewModel.tabIds[1] -> {
                    fragment.log.debug { "Tab 1 (id:${fragment.viewModel.tabIds[1]}) selected" }
                    fragment._binding.alarmConfigDetailViewPager.setCurrentItem(1, false)
                }
            }
        }
    }
}
