/*
 * Switches the fragment's pager to the page that matches the checked toggle button, comparing the
 * button's id against the first two entries of the view model's tab ids.
 */
package app.alarmconfig.pager

import android.widget.LinearLayout

import com.google.android.material.button.MaterialButtonToggleGroup

import de.dalsavel.components.settings.sensorstateconfiguration.createnewconfig.CreateNewConfigSensorStateFragment

class TabSelectionListener(private val fragment: CreateNewConfigSensorStateFragment) : MaterialButtonToggleGroup.OnButtonCheckedListener {

	override fun onButtonChecked(
		group: MaterialButtonToggleGroup?,
		checkedId: Int,
		isChecked: Boolean
	) {
		fragment.binding.createSensorStateConfigToggleButtonGroup.showDividers =
			LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_END
		// Unchecked events are ignored, as are ids matching neither tab; tabIds must already hold
		// two entries, or the indexing throws.
		if (isChecked) {
			if (checkedId == fragment.viewModel.tabIds[0]) {
				fragment.binding.pager.setCurrentItem(0, false)
			} else if (checkedId == fragment.viewModel.tabIds[1]) {
				fragment.binding.pager.setCurrentItem(1, false)
			}
		}
	}
}
