/*
 * Moves the camera whenever the selected group node changes, using the sensor markers the view
 * model collects for that node.
 */
package app.sensors.map

import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import de.dalsavel.shared.model.MapMarkerItem
import de.dalsavel.shared.model.sensor.group.SensorGroupNode

/**
 * Puts the camera on the selected node: the bounds of its sensors' coordinates, else its one
 * sensor or its address.
 * The marker info of an earlier node is closed.
 */
class MapStateObserver(private val fragment: SensorGroupMapFragment) : Observer<SensorGroupNode?> {

    override fun onChanged(value: SensorGroupNode?) {
        // When the map is not ready or the node is null, this returns before closing the marker
        // info, so any open info stays as it was.
        val map = fragment.mapViewModel.googleMap ?: return
        val node = value ?: return
        SensorGroupMapFragment.hideMarkerInfo(fragment)
        val points = fragment.mapViewModel.collectMarkers(node)
            .mapNotNull { (it as? MapMarkerItem.MapMarkerSensorItem)?.item?.coordinate }
        // Two or more sensor coordinates fit the camera around all of them with 100 px padding.
        // Exactly one coordinate, or none but an address coordinate, centres the camera at zoom
        // 15. With neither, the camera stays where it is.
        if (points.size > 1) {
            val bounds = LatLngBounds.Builder()
            points.forEach { bounds.include(LatLng(it.lat, it.lng)) }
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), CAMERA_PADDING))
        } else {
            (points.firstOrNull() ?: node.address?.coordinate)?.let {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.lat, it.lng), SINGLE_POINT_ZOOM))
            }
        }
    }

    private companion object {
        const val CAMERA_PADDING = 100
        const val SINGLE_POINT_ZOOM = 15f
    }
}
