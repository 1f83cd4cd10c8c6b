/*
 * Three-level sensor status, read from the lowercase strings red, yellow and green.
 */
package de.dalsavel.shared.model.sensor

import com.squareup.moshi.Json

enum class SensorState {
    @Json(name = "red")
    RED,

    @Json(name = "yellow")
    YELLOW,

    @Json(name = "green")
    GREEN,
}
