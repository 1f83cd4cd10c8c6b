/*
 * Holds a latitude and longitude pair as two Double values.
 */
package de.dalsavel.shared.model.sensor.location

data class Coordinate(
    val lat: Double,
    val lng: Double,
)
