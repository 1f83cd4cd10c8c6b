/*
 * Lists measurement units that Moshi reads and writes through the name in each @Json annotation,
 * so JSON carries those names rather than the Kotlin constant names.
 */
package de.dalsavel.shared.model.sensor

import com.squareup.moshi.Json

enum class UnitName {

	@Json(name = "celsius")
	CELSIUS,

	@Json(name = "fahrenheit")
	FAHRENHEIT,

	@Json(name = "lumen")
	LUMEN,

	@Json(name = "percentage")
	PERCENTAGE,

	@Json(name = "hours")
	HOURS,

	@Json(name = "minutes")
	MINUTES,

	@Json(name = "seconds")
	SECONDS,

	@Json(name = "milliseconds")
	MILLISECONDS,

	@Json(name = "nanoseconds")
	NANOSECONDS,

	@Json(name = "meter")
	METER,

	/**
	 * The JSON name kilometersPerHour is singular, so it differs from the constant by more than
	 * casing.
	 */
	@Json(name = "kilometersPerHour")
	KILOMETERS_PER_HOURS,

	@Json(name = "gram")
	GRAM,

	@Json(name = "kilogram")
	KILOGRAM,

	@Json(name = "metricTons")
	METRIC_TONS,

	@Json(name = "bar")
	BAR,

	@Json(name = "degree")
	DEGREE,

	@Json(name = "angle")
	ANGLE,

	@Json(name = "volt")
	VOLT,

	/**
	 * The JSON name stays mAh, with mixed case.
	 */
	@Json(name = "mAh")
	M_A_H,

	@Json(name = "date")
	DATE,

	@Json(name = "counts")
	COUNTS,

	@Json(name = "ppm")
	PPM
}
