/*
 * Builds a date-time dialog seeded with the view model's current start date and hands this picker
 * to StartDateListener, which reads the fragment from it.
 */
package app.sensor.chart

import android.content.Context
import app.sensor.ui.DateTimeDialog
import de.dalsavel.swms.R

class OpenStartDatePicker(val fragment: SensorMeasurementsFragment, private val context: Context) : () -> Unit {
    override fun invoke() {
        DateTimeDialog(
                context = context,
                title = fragment.getString(R.string.sensor_timespan_selection_picker_title),
                millis = fragment.viewModel.startDate.time,
                callback = StartDateListener(this)
        )
    }
}
