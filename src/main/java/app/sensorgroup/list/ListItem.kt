package app.sensorgroup.list

import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.group.SensorGroupNode

/**
 * Describes list entry items representing different views.
 */
sealed class ListItem {

    /**
     * List item for a empty state view.
     */
    data class EmptyItem(val messageRes: Int) : ListItem()

    /**
     * List item for a section item view.
     */
    data class SectionItem(val title: Int) : ListItem()

    /**
     * List item for a node group.
     *
     * @property node The node group data object.
     */
    data class NodeItem(val node: SensorGroupNode) : ListItem()

    /**
     * List item for a single sensor.
     *
     * @property sensor The sensor data object.
     */
    data class SensorItem(val sensor: Sensor) : ListItem()
}
