/*
 * Sealed wrapper for a map marker that holds either one Sensor or one SensorGroupNode.
 */
package de.dalsavel.shared.model

import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.group.SensorGroupNode

sealed class MapMarkerItem {
    data class MapMarkerSensorItem(val item: Sensor) : MapMarkerItem()
    data class MapMarkerNodeItem(val item: SensorGroupNode) : MapMarkerItem()
}
