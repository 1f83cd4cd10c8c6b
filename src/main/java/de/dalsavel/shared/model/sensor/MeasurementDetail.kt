/*
 * Pairs one reading with its optional timestamp and attached notifications.
 */
package de.dalsavel.shared.model.sensor

import java.util.Date

data class MeasurementDetail(
    val notifications: List<Any>,

    val dateTime: Date?,

    val value: BaseMeasurementValue
)
