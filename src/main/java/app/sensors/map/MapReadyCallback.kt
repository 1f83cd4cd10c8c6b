/*
 * Finishes map setup once Google Maps is ready. It stores the map for the observers that draw on
 * it and routes marker taps to an info panel built from each marker's tag. Only then does it run
 * the follow-up action, so that action always finds the map in the view model.
 */
package app.sensors.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import de.dalsavel.shared.model.MapMarkerItem
import de.dalsavel.swms.R

/**
 * Keeps the ready map in the view model, opens the marker info on a marker tap, then runs
 * [action] (the state observation).
 */
class MapReadyCallback(
    private val fragment: SensorGroupMapFragment,
    private val action: () -> Unit
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        fragment.mapViewModel.googleMap = googleMap
        // A marker whose tag is not a MapMarkerItem shows nothing, but the tap is still consumed.
        googleMap.setOnMarkerClickListener { marker ->
            (marker.tag as? MapMarkerItem)?.let { showInfo(it) }
            // Consumed: the info panel replaces the map's own info window.
            true
        }
        // Runs after the map is stored, so observers started here can draw at once instead of
        // returning early on a null map.
        action()
    }

    // Sensor: details open the sensor. Group: details go to the group in the list. Both: directions.
    private fun showInfo(item: MapMarkerItem) = when (item) {
        is MapMarkerItem.MapMarkerSensorItem -> fragment.showMarkerInfo(
            item.item.displayName.orEmpty(),
            item.item.address?.fullAddress.orEmpty(),
            countsText(item.item.getWarningCount(), item.item.getErrorCount()),
            MapMarkerAction(0, fragment, item),
            MapMarkerAction(3, fragment, item)
        )
        is MapMarkerItem.MapMarkerNodeItem -> fragment.showMarkerInfo(
            item.item.displayName,
            item.item.address?.fullAddress.orEmpty(),
            countsText(item.item.getWarningsCount(listOf(item.item)), item.item.getErrorsCount(listOf(item.item))),
            MapMarkerAction(1, fragment, item),
            MapMarkerAction(4, fragment, item)
        )
    }

    /**
     * Only nonzero counts appear, joined with a comma. 2 warnings and 0 errors gives only the
     * warnings plural, 1 and 3 gives both, and 0 and 0 gives the no-events title.
     */
    private fun countsText(warnings: Int, errors: Int): String {
        val resources = fragment.resources
        return listOfNotNull(
            warnings.takeIf { it > 0 }?.let { resources.getQuantityString(R.plurals.sensorgroup_node_subtitle_warnings, it, it) },
            errors.takeIf { it > 0 }?.let { resources.getQuantityString(R.plurals.sensorgroup_node_subtitle_errors, it, it) }
        ).joinToString(", ").ifEmpty { fragment.getString(R.string.sensorgroup_no_events_title) }
    }
}
