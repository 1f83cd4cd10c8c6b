/*
 * Pairs two plain string lists, user groups and users, for a sensor group node.
 */
package de.dalsavel.shared.model.sensor.permissions

data class SensorGroupNodePermissions
(
    val userGroups: List<String>,
    val users: List<String>
)
