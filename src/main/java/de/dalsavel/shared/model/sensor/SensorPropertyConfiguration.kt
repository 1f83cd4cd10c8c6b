/*
 * Describes one property of a sensor type. The nested enums use Moshi @Json names to map lowercase
 * wire strings to constants.
 */
package de.dalsavel.shared.model.sensor

import com.squareup.moshi.Json

data class SensorPropertyConfiguration(
    val id: Int,
    val displayName: String?,
    val propertyName: String,
    val propertyType: PropertyType,
    val symbol: UnitSymbol?,
    val technicalName: TechnicalName?,
    val unit: String?,
) {
    /**
     * Parsed from the exact strings boolean, nominal and numeric. Any other string fails Moshi's
     * standard enum decoding.
     */
    enum class PropertyType {
        @Json(name = "boolean")
        BOOLEAN,

        @Json(name = "nominal")
        NOMINAL,

        @Json(name = "numeric")
        NUMERIC,
    }

    enum class TechnicalName {
        @Json(name = "humidity")
        HUMIDITY,

        @Json(name = "light")
        LIGHT,

        @Json(name = "motion")
        MOTION,

        @Json(name = "temperature")
        TEMPERATURE,

        @Json(name = "voltage")
        VOLTAGE,

        @Json(name = "carbon_dioxide")
        CARBON_DIOXIDE,

        @Json(name = "water")
        WATER,
    }

    /**
     * Wire names keep their source casing, so "mAh" matches only that exact spelling. The
     * property's own unit field is a plain String, not this enum.
     */
    enum class Unit {
        @Json(name = "celsius")
        CELSIUS,

        @Json(name = "counts")
        COUNTS,

        @Json(name = "lumen")
        LUMEN,

        @Json(name = "percentage")
        PERCENTAGE,

        @Json(name = "volt")
        VOLT,

        @Json(name = "mAh")
        MILLI_AMPERE_HOURS,

        @Json(name = "ppm")
        PARTS_PER_MILLION,
    }
}
