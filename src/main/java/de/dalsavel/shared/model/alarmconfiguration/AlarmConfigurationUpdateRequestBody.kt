/*
 * Carries the fields for updating an alarm configuration; only iconIdentifier and operator must be
 * given, and every other field may be null.
 */
package de.dalsavel.shared.model.alarmconfiguration

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon.AlarmConfigIconIdentifier

/**
 * Only iconBackgroundColor has a default, black as a hex string; value is typed Any?, so it
 * accepts any type.
 */
data class AlarmConfigurationUpdateRequestBody(
    val iconBackgroundColor: String = "#000000",
    val iconIdentifier: AlarmConfigIconIdentifier,
    val iconKey: String?,
    val iconUrl: String?,
    val operator: AlarmConfigOperator,
    val sensorIds: List<Long>?,
    val sensorPropertyConfigId: Int?,
    val sensorTypeConfigId: Int?,
    val title: String?,
    val type: AlarmConfigType?,
    val value: Any?
)
