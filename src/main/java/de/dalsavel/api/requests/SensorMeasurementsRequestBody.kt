/*
 * Holds a measurements query: aggregation type (default "minutes"), start, end and range.
 */
package de.dalsavel.api.requests

import java.util.Date

data class SensorMeasurementsRequestBody(
    val aggregationType: String? = "minutes",
    val from: Date?,
    val range: Long?,
    val to: Date?
)
