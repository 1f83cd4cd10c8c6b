package app.sensorgroup.ui

import androidx.activity.OnBackPressedCallback
import de.dalsavel.components.sensorgroups.SensorGroupFragment

/**
 * Handles back by moving selection up one group level. When no parent exists, it disables itself
 * and passes back to the activity.
 */
class SensorGroupBackCallback(val fragment: SensorGroupFragment, enabled: Boolean) :
    OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        with(fragment) {
            // select the parent of the selected group, or leave when there is none
            val selectedId: Int? = viewModel.sensorRepository.selectedSensorGroupNode?.id
            // findParentNode keeps the parent it finds across calls; this lookup starts without one
            SensorGroupUtils.lastParent = null

            val parent = selectedId?.let { id ->
                viewModel.sensorRepository.rootSensorGroupNode?.let { rootSensorGroupNode ->
                    SensorGroupUtils.findParentNode(id, rootSensorGroupNode)
                }
            }
            val parentId = parent?.id
            parentId?.apply {
                // navigate up
                viewModel.sensorRepository.setSelectSensorGroupNodeById(this)
            } ?: run {
                // Disabled first so the activity's back dispatch skips this callback instead of
                // calling it again in a loop.
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }
}
