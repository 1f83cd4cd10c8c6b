/*
 * Holds one polygon vertex as a latitude and longitude pair.
 */
package de.dalsavel.shared.model.sensor.group

data class PolygonCoordinate(val lat: Double, val lng: Double)
