/*
 * Walks a node's subtree depth first and appends each descendant's polygon, never the starting
 * node's own, to the list given at construction.
 */
package app.sensors.map

import de.dalsavel.shared.model.sensor.group.GeoAreaPolygon
import de.dalsavel.shared.model.sensor.group.SensorGroupNode

// Recursively collects the polygons of all nodes below the given node
class GeoAreaPolygonCollector(
        private var result: MutableList<GeoAreaPolygon>
) : Function1<SensorGroupNode, List<GeoAreaPolygon>> {
    override fun invoke(node: SensorGroupNode): List<GeoAreaPolygon> {
        node.children.forEach { child ->
            child.geoAreaPolygon?.let {
                result.add(it)
            }
            invoke(child)
        }
        // The same list object is returned each time, so results accumulate across calls.
        return result
    }
}
