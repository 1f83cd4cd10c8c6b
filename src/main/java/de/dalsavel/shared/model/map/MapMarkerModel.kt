/*
 * Describes one map marker: coordinates, identifier, category, favorite flag and an arbitrary tag
 * object.
 */
package de.dalsavel.shared.model.map

import com.google.android.gms.maps.model.LatLng

data class MapMarkerModel(
    val identifier: String,
    val latLng: LatLng,
    val category: String,
    var isFavorite: Boolean,
    var tag: Any
) {

    /**
     * position and title simply return latLng and identifier; snippet is always empty.
     */
    val position: LatLng
        get() = latLng

    val title: String
        get() = identifier

    val snippet: String
        get() = ""

    companion object {
    }
}
