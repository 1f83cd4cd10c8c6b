/*
 * Holds an optional colour string and coordinate path outlining a map area.
 */
package de.dalsavel.shared.model.sensor.group

data class GeoAreaPolygon(val color: String?, val path: List<PolygonCoordinate>?)
