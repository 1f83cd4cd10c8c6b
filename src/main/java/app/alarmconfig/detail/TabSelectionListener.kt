package app.alarmconfig.detail

import android.widget.LinearLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment

internal class TabSelectionListener(
        private val fragment: AlarmConfigDetailFragment
) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(buttonToggleGroup: MaterialButtonToggleGroup?, selectedTabButtonId: Int, isChecked: Boolean) {
        // Each assignment overwrites the previous one, so SHOW_DIVIDER_END is the value that
        // remains after these three lines.
        fragment._binding.toggleButtonGroup.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        fragment._binding.toggleButtonGroup.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING
        fragment._binding.toggleButtonGroup.showDividers = LinearLayout.SHOW_DIVIDER_END
        // Only the newly checked button acts. The unchecked callback for the previously selected
        // button is ignored.
        if (isChecked) {
            // Hacky workaround since the toggle group does not select by index of button but by button id
            when (selectedTabButtonId) {
                // Branches compare against tabIds[0] and [1], which map to pages 0 and 1. Any
                // other id changes nothing.
                fragment.viewModel.tabIds[0] -> {
                    fragment.log.debug { "Tab 0 (id:${fragment.viewModel.tabIds[0]}) selected" }
                    // false switches the page without a smooth scroll.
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
