/*
 * Update payload for an indicator config: operator arrives as a String, sensorIds as Longs, and
 * the type and property configs by Int id, with only title nullable.
 */
package de.dalsavel.shared.model.sensorstateconfiguration

data class UpdateSensorStateIndicatorConfigRequestBody (
    val title: String?,
    val operator: String,
    val red: Any,
    val green: Any,
    val sensorIds: List<Long>,
    val sensorTypeConfigId: Int,
    val sensorPropertyConfigId: Int
)
