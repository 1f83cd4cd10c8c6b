/*
 * Carries a sensor's editable fields: display name, group, optional location and MAC address.
 */
package de.dalsavel.api.requests

import de.dalsavel.shared.model.sensor.location.SensorLocation

data class SensorUpdateRequestBody(
    val displayName: String,
    val groupId: Int,
    val location: SensorLocation?,
    val macAddress: String
)
