/*
 * Holds a date span and flags spans that last at least a day.
 */
package de.dalsavel.shared.model.sensor

import java.util.Date

data class MeasurementGroup(
    val firstDate: Date,

    val lastDate: Date
) {
    val areMeasurementsAcrossMultipleDays: Boolean = areMeasurementsAcrossMultipleDays()

    private fun areMeasurementsAcrossMultipleDays(): Boolean {
        // difference is in milliseconds
        val duration = lastDate.time - firstDate.time

        // This measures elapsed time, not calendar days, so 23:00 to 01:00 the next day gives
        // false, as do reversed dates.
        return duration >= 1000 * 60 * 60 * 24
    }
}
