/*
 * Pairs a Google Maps Marker with a MapMarkerModel in one value.
 */
package de.dalsavel.shared.model.map

import com.google.android.gms.maps.model.Marker

data class MarkerAndMarkerModel(
        val marker: Marker,
        val markerModel: MapMarkerModel)
