/*
 * Redraws every marker each time the marker list changes. It keeps the view model's markerModels
 * map in step with what is on the map, so the next update can remove them.
 */
package app.sensors.map

import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import de.dalsavel.shared.model.MapMarkerItem
import de.dalsavel.shared.model.map.MapMarkerModel
import de.dalsavel.shared.model.map.MarkerAndMarkerModel
import de.dalsavel.swms.R

/**
 * Replaces the map's markers: one per sensor with a coordinate (coloured by its state) and one per
 * child group of the selected node with a coordinate in its address.
 */
class MarkersObserver(private val fragment: SensorGroupMapFragment) : Observer<List<MapMarkerItem>> {

    override fun onChanged(value: List<MapMarkerItem>) {
        val mapViewModel = fragment.mapViewModel
        val map = mapViewModel.googleMap ?: return
        // Old markers are removed from the map before the map is cleared; clearing alone would
        // leave them drawn with no way to reach them.
        mapViewModel.markerModels.values.forEach { it.marker.remove() }
        mapViewModel.markerModels.clear()

        // Group markers come from the selected node's direct children, not from the observed list;
        // with no selected node, only sensor markers are drawn.
        val groups = mapViewModel.selectedNode.value?.children.orEmpty().map { MapMarkerItem.MapMarkerNodeItem(it) }
        (value + groups).forEach { item ->
            val (identifier, coordinate, icon) = when (item) {
                is MapMarkerItem.MapMarkerSensorItem -> Triple(item.item.metaData.eui, item.item.coordinate,
                    SensorGroupMapFragment.createMarkerIcon(fragment, R.drawable.ic_map_marker_sensor, item.item.sensorState))
                is MapMarkerItem.MapMarkerNodeItem -> Triple("group-${item.item.id}", item.item.address?.coordinate,
                    fragment.createMarkerDescriptor(fragment.context, R.drawable.ic_map_marker_group, null))
            }
            // Items without a coordinate get neither a marker nor an entry in markerModels.
            coordinate ?: return@forEach
            val model = MapMarkerModel(identifier, LatLng(coordinate.lat, coordinate.lng), item.javaClass.simpleName, false, item)
            val marker = map.addMarker(MarkerOptions().position(model.position).title(model.title).icon(icon))
            // The tag carries the item so MapReadyCallback can build the info panel from a tapped
            // marker.
            marker.tag = item
            mapViewModel.markerModels[identifier] = MarkerAndMarkerModel(marker, model)
        }
    }
}
