package app.sensorgroup.list

import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.group.SensorGroupNode

/**
 * Handles clicks on sensor group nodes and sensors of the list.
 *
 * @param fragment The fragment whose view model and navigation service are used.
 */
class NodeSelectionListener(private val fragment: SensorGroupListFragment) : SensorGroupAdapter.SensorGroupItemListener {

    /**
     * A node click only changes the selection; it never navigates.
     */
    override fun onNodeClicked(node: SensorGroupNode) {
        val tag = fragment.logTag
        val message = StringBuilder()
            .append("Set new selected group node ")
            .append(node.id)
            .toString()

        with(fragment.viewModel) {
            sensorRepository.setSelectSensorGroupNodeById(node.id)
        }
    }

    override fun onSensorClicked(sensor: Sensor) {

        val tag = fragment.logTag
        val message = StringBuilder()
            .append("Navigate to Sensor ")
            .append(sensor.metaData.eui)
            .toString()

        // A sensor without a group node or id keeps the current selection, but navigation below
        // still happens.
        sensor.sensorGroupNode?.id?.let { nodeId ->
            with(fragment.viewModel) {
                sensorRepository.setSelectSensorGroupNodeById(nodeId)
            }
        }

        val sensorName = sensor.displayName
        // Navigation always runs, after any selection update above.
        fragment.navigator.openSensors(sensor.metaData.eui, sensorName, false)
    }
}
