/*
 * Wraps a single eui string as a comparable value type.
 */
package de.dalsavel.shared.model.sensor.meta

data class MetaData(
    val eui: String
)
