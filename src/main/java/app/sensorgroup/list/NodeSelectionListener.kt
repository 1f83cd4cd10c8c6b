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
        with(fragment.viewModel) {
            sensorRepository.setSelectSensorGroupNodeById(node.id)
        }
    }

    override fun onSensorClicked(sensor: Sensor) {
        // A sensor without a group node or id keeps the current selection, but navigation below
        // still happens.
        sensor.sensorGroupNode?.id?.let { nodeId ->
            with(fragment.viewModel) {
                sensorRepository.setSelectSensorGroupNodeById(nodeId)
            }
        }

        // Navigation always runs, after any selection update above.
        fragment.navigator.openSensors(sensor.metaData.eui, sensor.displayName, false)
    }
}
