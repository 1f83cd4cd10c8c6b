/*
 * Closed set of measurement reading shapes, each carrying a unit: a numeric value, a boolean with
 * optional labels, or a string with optional choices.
 */
package de.dalsavel.shared.model.sensor

sealed class BaseMeasurementValue {

    data class MeasurementIntervalValue(
        val unit: MeasurementUnit,

        val value: Double
    ): BaseMeasurementValue()

    /**
     * Either display name may be null on its own.
     */
    data class MeasurementBooleanIntervalValue(
        val unit: MeasurementUnit,

        val value: Boolean,

        val falseDisplayName: String?,

        val trueDisplayName: String?
    ): BaseMeasurementValue()

    data class MeasurementNominalIntervalValue(
        val unit: MeasurementUnit,

        val value: String,

        val options: List<String>?
    ): BaseMeasurementValue()
}
