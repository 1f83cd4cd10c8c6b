/*
 * Switches off the loading state of the fragment's date-time selector when run.
 */
package app.sensor.chart

class HideLoadingRunnable(private val fragment: SensorMeasurementsFragment) : Runnable {
    override fun run() {
        fragment.binding.sensorDateTimeSelector.setLoading(false)
    }
}
