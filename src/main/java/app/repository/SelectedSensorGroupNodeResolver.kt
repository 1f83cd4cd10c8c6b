package app.repository

import app.sensorgroup.ui.SensorGroupUtils
import de.dalsavel.shared.model.sensor.group.SensorGroupNode

class SelectedSensorGroupNodeResolver(private val repository: SensorRepository) {

    /**
     * Maps the selection onto the current tree by id. With no root or no selection the result is
     * null. A selection matching the root's id gives the root. A match below gives that tree's
     * node instance. No match gives null.
     */
    suspend operator fun invoke() {
        // Retrieve the currently selected sensor group node
        val selectedSensorGroupNode = repository.selectedSensorGroupNode

        // Retrieve the root sensor group node
        val rootSensorGroupNode = repository.rootSensorGroupNode

        // The node the selection resolves to within the current tree
        var resolvedNode: SensorGroupNode? = rootSensorGroupNode

        // Check if both nodes are not null
        if (rootSensorGroupNode != null && selectedSensorGroupNode != null) {
            // If the root node and selected node do not match, search for the correct children node
            if (rootSensorGroupNode.id != selectedSensorGroupNode.id) {
                var matchingChildNode: SensorGroupNode? = null
                for (child in rootSensorGroupNode.children) {
                    // Compare the selected node ID with the child node IDs
                    if (child.id == selectedSensorGroupNode.id) {
                        matchingChildNode = child
                        break
                    } else if (!child.children.isEmpty()) {
                        // If the child has its own children, search within them recursively
                        val node = SensorGroupUtils.findNode(selectedSensorGroupNode, child)
                        if (node != null) {
                            matchingChildNode = node
                            break
                        }
                    }
                }

                // The matching child becomes the resolved node
                resolvedNode = matchingChildNode
            }
        } else {
            // If either node is null, nothing can be resolved
            resolvedNode = null
        }

        // Update the selection only if it differs from the resolved node
        if (repository.selectedSensorGroupNode != resolvedNode) {
            // The setter emits on every assignment, so skipping equal values avoids a redundant
            // emission.
            repository.selectedSensorGroupNode = resolvedNode
        }
    }
}
