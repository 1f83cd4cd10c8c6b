package de.dalsavel.shared.model.map

import z.c.a.b.j.i.c

/**
 * Equality and hashCode compare both the marker and its model.
 */
data class MarkerAndMarkerModel(
        val marker: c,
        val markerModel: MapMarkerModel)
