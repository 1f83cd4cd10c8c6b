package app.alarmconfig.detail

import android.widget.LinearLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment

internal class TabSelectionListener(
        private val settingsFragment: AlarmConfigDetailFragment
) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(buttonToggleGroup: MaterialButtonToggleGroup?, selectedTabButtonId: Int, isChecked: Boolean) {
        // Each assignment overwrites the previous one, so SHOW_DIVIDER_END is the value that
        // remains after these three lines.
        settingsFragment._binding.toggleButtonGroup.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        settingsFragment._binding.toggleButtonGroup.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING
        settingsFragment._binding.toggleButtonGroup.showDividers = LinearLayout.SHOW_DIVIDER_END
        // Only the newly checked button acts. The unchecked callback for the previously selected
        // button is ignored.
        if (isChecked) {
            // Hacky workaround since the toggle group does not select by index of button but by button id
            when (selectedTabButtonId) {
                // Branches compare against buttonIds[0] and [1], which map to pages 0 and 1. Any
                // other id changes nothing.
                settingsFragment.viewModel.sensorIds[0] -> {
                    settingsFragment.log.debug { "Tab 0 (id:${settingsFragment.viewModel.sensorIds[0]}) selected" }
                    // false switches the page without a smooth scroll.
                    settingsFragment._binding.alarmConfigDetailViewPager.setCurrentItem(0, false)
                }
                settingsFragment.viewModel.sensorIds[1] -> {
                    settingsFragment.log.debug { "Tab 1 (id:${settingsFragment.viewModel.sensorIds[1]}) selected" }
                    settingsFragment._binding.alarmConfigDetailViewPager.setCurrentItem(1, false)
                }
            }
        }
    }

}
