/*
 * Reacts to each new measurement list by setting the status view to an error titled with the
 * no-measurements text when the list is null or empty, or to success otherwise.
 */
package app.sensor.chart

import androidx.lifecycle.Observer
import de.dalsavel.shared.model.sensor.SensorMeasurement
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R

class MeasurementsObserver(private val fragment: SensorMeasurementsFragment, private val adapter: SensorMeasurementAdapter) : Observer<List<SensorMeasurement>?> {
    override fun onChanged(measurements: List<SensorMeasurement>?) {
        if (measurements.isNullOrEmpty()) {
            fragment.binding.sensorMeasurementsStatusView.status = StatusView.Status.Error(title = fragment.getString(R.string.sensor_measurements_no_measurements_available_title))
        } else {
            fragment.binding.sensorMeasurementsStatusView.status = StatusView.Status.Success()
        }
        // Submitted in both branches, so the adapter also receives null or empty results.
        adapter.submitList(measurements)
    }
}
