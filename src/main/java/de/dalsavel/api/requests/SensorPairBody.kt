/*
 * Carries what pairing a sensor needs: its EUI, group node, display name, and optionally an image,
 * a location and notification config ids (empty list by default).
 */
package de.dalsavel.api.requests

import de.dalsavel.shared.model.sensor.location.SensorLocation

data class SensorPairBody(
    val eui: String,
    val sensorGroupNodeId: Int,
    val displayName: String,
    val image: String? = null,
    val location: SensorLocation? = null,
    val notificationConfigIds: List<String> = listOf(),
)
