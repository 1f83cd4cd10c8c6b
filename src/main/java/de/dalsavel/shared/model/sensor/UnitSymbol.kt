/*
 * Maps units to display symbols that Moshi uses as their JSON values; unlike UnitName, it has no
 * date, counts or angle constants.
 */
package de.dalsavel.shared.model.sensor

import com.squareup.moshi.Json

enum class UnitSymbol {

	@Json(name = "°C")
	CELSIUS,

	@Json(name = "°F")
	FAHRENHEIT,

	@Json(name = "lm")
	LUMEN,

	@Json(name = "%")
	PERCENTAGE,

	@Json(name = "h")
	HOURS,

	@Json(name = "min")
	MINUTES,

	@Json(name = "s")
	SECONDS,

	@Json(name = "ms")
	MILLISECONDS,

	@Json(name = "ns")
	NANOSECONDS,

	@Json(name = "m")
	METER,

	@Json(name = "km")
	KILOMETERS_PER_HOURS,

	@Json(name = "gr")
	GRAM,

	@Json(name = "kg")
	KILOGRAM,

	@Json(name = "t")
	METRIC_TONS,

	@Json(name = "bar")
	BAR,

	@Json(name = "°")
	DEGREE,

	/**
	 * Moshi matches this lowercase v exactly, so an uppercase V would not read.
	 */
	@Json(name = "v")
	VOLT,

	@Json(name = "mAh")
	M_A_H,

	@Json(name = "ppm")
	PPM
}
