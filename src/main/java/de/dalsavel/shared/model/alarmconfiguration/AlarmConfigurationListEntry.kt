/*
 * Pairs an alarm configuration with its icon URL as one list entry.
 */
package de.dalsavel.shared.model.alarmconfiguration

data class AlarmConfigurationListEntry (
    val alarmConfiguration: AlarmConfiguration,
    val alarmConfigurationIconUrl: String
)
