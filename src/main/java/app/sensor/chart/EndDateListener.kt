/*
 * Applies a picked end date to the view model's range, clamping it to now and keeping end from
 * preceding start, then refreshes both selector labels.
 */
package app.sensor.chart

import app.sensor.ui.DateTimeDialog
import java.util.Date

class EndDateListener(private val picker: OpenEndDatePicker) : DateTimeDialog.Callback {
    override fun onDateSelected(dateTime: Date) {
        val fragment = picker.fragment
        val viewModel = fragment.viewModel
        val now = Date(System.currentTimeMillis())

        if (dateTime.time > now.time) {
            viewModel.startDate = now
            viewModel.endDate = now
        } else if (dateTime.time < viewModel.startDate.time) {
            viewModel.startDate = dateTime
            viewModel.endDate = dateTime
        } else {
            viewModel.endDate = dateTime
        }

        fragment.binding.sensorDateTimeSelector.selectedStartDateTime = viewModel.formatDateTime(viewModel.startDate)
        fragment.binding.sensorDateTimeSelector.selectedEndDateTime = viewModel.formatDateTime(viewModel.endDate)
    }
}
