/*
 * Holds one alarm rule as a data class: which sensors it watches, how a reading is compared
 * (operator against value), and its severity, title and icon; sensorIds and value may be null.
 */
package de.dalsavel.shared.model.alarmconfiguration

import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

data class AlarmConfiguration(
    val id: Int,
    val iconBackgroundColor: String,
    val iconIdentifier: AlarmConfigurationIcon.AlarmConfigIconIdentifier,
    val iconUrl: String,
    val operator: AlarmConfigOperator,
    val sensorIds: List<Long>?,
    val sensorPropertyConfig: SensorPropertyConfiguration,
    val sensorTypeConfig: SensorTypeConfiguration,
    val title: String,
    val type: AlarmConfigType,
    val value: Any?
)
