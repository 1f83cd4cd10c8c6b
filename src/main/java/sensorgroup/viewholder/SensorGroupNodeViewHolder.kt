package sensorgroup.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderSensorGroupNodeBinding
import de.dalsavel.shared.model.sensor.group.SensorGroupNode

/**
 * The view holder class for nodes
 */
class SensorGroupNodeViewHolder(val binding: ViewholderSensorGroupNodeBinding) :

    RecyclerView.ViewHolder(binding.root) {
    /**
     * These counters are never reset here, so every call adds to the totals already held.
     */
    var sensorCount = 0
    var nodeCount = 0

    /**
     * Counts the sensors of the current node. Including children.
     */
    fun countSensors(node: SensorGroupNode) {
        // Sums sensors of this node and all descendants: a node with 2 sensors and one child with
        // 3 gives 5.
        this.sensorCount += node.sensors.size
        node.children.forEach { child -> countSensors(child) }
    }

    /**
     * Counts the groups below the current node, including nested ones
     */
    fun countNodes(node: SensorGroupNode) {
        // Counts descendant nodes, not the start node: a root with two children, each with one
        // child, gives 4.
        if (node.children.isEmpty()) {
            return
        } else {
            node.children.forEach { child ->
                this.nodeCount++
                countNodes(child)
            }
        }
    }
}
