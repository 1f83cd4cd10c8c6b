/*
 * Unit of a reading; its name and symbol may each be absent.
 */
package de.dalsavel.shared.model.sensor

data class MeasurementUnit(
    val name: String?,

    val symbol: String?
)
