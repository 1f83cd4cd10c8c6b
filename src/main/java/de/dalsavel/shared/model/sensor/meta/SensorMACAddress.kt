/*
 * Wraps a mutable raw string, and equality compares its current value.
 */
package de.dalsavel.shared.model.sensor.meta

data class SensorMACAddress(var rawValue: String) {}
