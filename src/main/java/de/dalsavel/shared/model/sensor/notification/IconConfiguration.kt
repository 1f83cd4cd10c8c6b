/*
 * Pairs an icon identifier with a background color string that defaults to the black hex code.
 */
package de.dalsavel.shared.model.sensor.notification

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

data class IconConfiguration(
    val iconIdentifier: AlarmConfigurationIcon.AlarmConfigIconIdentifier,
    val iconBackgroundColor: String? = "#000000"
)
