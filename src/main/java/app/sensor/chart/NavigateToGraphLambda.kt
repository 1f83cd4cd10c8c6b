/*
 * Handles a measurement click by storing it as the view model's selected measurement, then opening
 * the graph detail screen.
 */
package app.sensor.chart

import de.dalsavel.shared.model.sensor.SensorMeasurement

class NavigateToGraphLambda(private val fragment: SensorMeasurementsFragment) : (SensorMeasurement) -> Unit {
    override fun invoke(measurement: SensorMeasurement) {
        fragment.viewModel.selectedMeasurement = measurement
        fragment.navigator.openMeasurementsGraphDetail()
    }
}
