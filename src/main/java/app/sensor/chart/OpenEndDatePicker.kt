/*
 * Builds a date-time dialog seeded with the view model's current end date; the EndDateListener
 * gets this picker and reaches the fragment through its public fragment property.
 */
package app.sensor.chart

import android.content.Context
import app.sensor.ui.DateTimeDialog
import de.dalsavel.swms.R

class OpenEndDatePicker(val fragment: SensorMeasurementsFragment, private val context: Context) : () -> Unit {
    override fun invoke() {
        DateTimeDialog(
                context = context,
                title = fragment.getString(R.string.sensor_timespan_selection_picker_title),
                millis = fragment.viewModel.endDate.time,
                callback = EndDateListener(this)
        )
    }
}
