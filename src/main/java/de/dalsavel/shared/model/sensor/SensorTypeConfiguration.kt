/*
 * Describes a sensor type by id, with optional device-type, display-name and property
 * configurations.
 */
package de.dalsavel.shared.model.sensor

data class SensorTypeConfiguration(
		val deviceTypeId: Long?,
		val displayName: String?,
		val id: Int,
		val sensorPropertyConfigs: List<SensorPropertyConfiguration>?
)
