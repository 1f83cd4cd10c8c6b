package de.dalsavel.shared.model.sensor.group

import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.location.SensorLocation

data class SensorGroupNode(
        val id: Int, val displayName: String, val address: SensorLocation?,
        val children: List<SensorGroupNode>,
        val sensors: List<Sensor>,
        val geoAreaPolygon: GeoAreaPolygon?
) {

	// Sums the error counts of all sensors in the given groups, including nested groups.
	fun getErrorsCount(items: List<SensorGroupNode> = this.children): Int {

		// The default starts at children, so this node's own sensors are never counted, only
		// descendants'.
		return items.fold(
				initial = 0
		) { architectureErrors, item ->

			val subItems: Int = if (!item.children.isEmpty()) getErrorsCount(item.children) else 0

			val sensorsErrorCount: Int = item.sensors.fold(
					initial = 0
			) { sensorsErrorCount: Int, weatherSensor ->

				sensorsErrorCount + weatherSensor.getErrorCount()
			}

			// A child with 2 sensor errors plus a grandchild with 1 gives 3.
			architectureErrors + subItems + sensorsErrorCount
		}
	}

	// Sums the warning counts of all sensors in the given groups, including nested groups.
	fun getWarningsCount(items: List<SensorGroupNode> = this.children): Int {

		// Same traversal as getErrorsCount, also skipping this node's own sensors by default.
		return items.fold(
				initial = 0
		) { sum: Int, item ->

			val subItems: Int = if (!item.children.isEmpty()) getWarningsCount(item.children) else 0

			val sensorsWarningCount: Int = item.sensors.fold(
					initial = 0
			) { sensorsWarningCount: Int, weatherSensor ->

				sensorsWarningCount + weatherSensor.getWarningCount()
			}

			sum + subItems + sensorsWarningCount
		}
	}
}
