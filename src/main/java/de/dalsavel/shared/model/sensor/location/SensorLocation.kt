/*
 * Groups optional street, city, zip code and coordinate for one location.
 */
package de.dalsavel.shared.model.sensor.location

data class SensorLocation(
    val street: String?,
    val city: String?,
    val zipCode: String?,
    val coordinate: Coordinate?,
) {
    /**
     * Null parts appear as the text null, since the template does not skip them.
     */
    val fullAddress: String
        get() = "$street\n$zipCode $city"
}
