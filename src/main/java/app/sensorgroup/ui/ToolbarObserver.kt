/*
 * Updates the toolbar for each observed node. The title becomes the node's display name, or the
 * app name when there is none, and editors are also offered an add-sensors action button.
 */
package app.sensorgroup.ui

import androidx.lifecycle.Observer
import de.dalsavel.components.sensorgroups.SensorGroupFragment
import de.dalsavel.shared.model.sensor.group.SensorGroupNode
import de.dalsavel.swms.R

class ToolbarObserver(val fragment: SensorGroupFragment) : Observer<SensorGroupNode?> {

    override fun onChanged(node: SensorGroupNode?) {
        val title = node?.displayName
        fragment.binding.toolbar.setPageTitle(title ?: fragment.getString(R.string.app_name))

        fragment.viewModel.authService.tokenService.getUser()?.let { currentUser ->
            if (currentUser.role.hasEditPermission && node != null) {
                val addSensorsActionLabel =
                    R.string.sensorgroup_toolbar_primary_action_content_description
                val addSensorsIcon = R.drawable.ic_baseline_add_24
                val addSensorsAction = AddSensorAction(node, this)
                fragment.binding.toolbar.showActionButton(
                    addSensorsActionLabel, addSensorsIcon, addSensorsAction
                )
            }
        }

    }
}
