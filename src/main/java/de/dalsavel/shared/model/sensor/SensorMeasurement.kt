/*
 * Groups a named series of measurement details with its latest value and optional bounds.
 */
package de.dalsavel.shared.model.sensor

data class SensorMeasurement(
    val displayName: String,
    val latestMeasurement: MeasurementDetail?,
    val maximum: Double?,
    val minimum: Double?,
    val technicalIdentifier: String?,
    val measurements: List<MeasurementDetail>,
)
