/*
 * Immutable model of a sensor state indicator: a title, an AlarmConfigOperator, and red and green
 * values, optionally scoped to a sensor type config, a sensor property config or a list of sensor
 * ids.
 */
package de.dalsavel.shared.model.sensorstateconfiguration

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

/**
 * red and green are typed Any, so readers must cast them, and all three scoping fields may be
 * null.
 */
data class SensorStateIndicatorConfiguration
(
    val id: Long,
    val title: String,
    val operator: AlarmConfigOperator,
    val red: Any,
    val green: Any,
    val sensorTypeConfig: SensorTypeConfiguration?,
    val sensorPropertyConfig: SensorPropertyConfiguration?,
    val sensorIds: List<String>?

)
