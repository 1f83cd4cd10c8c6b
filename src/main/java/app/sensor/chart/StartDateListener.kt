/*
 * Applies a picked start date to the view model's range, clamping it to now and keeping start from
 * passing end, then refreshes both selector labels.
 */
package app.sensor.chart

import app.sensor.ui.DateTimeDialog
import java.util.Date

class StartDateListener(private val picker: OpenStartDatePicker) : DateTimeDialog.Callback {
    override fun onDateSelected(dateTime: Date) {
        val fragment = picker.fragment
        val viewModel = fragment.viewModel
        val now = Date(System.currentTimeMillis())

        if (dateTime.time > now.time) {
            viewModel.startDate = now
            viewModel.endDate = now
        } else if (dateTime.time > viewModel.endDate.time) {
            viewModel.startDate = dateTime
            viewModel.endDate = dateTime
        } else {
            viewModel.startDate = dateTime
        }

        fragment.binding.sensorDateTimeSelector.selectedStartDateTime = viewModel.formatDateTime(viewModel.startDate)
        fragment.binding.sensorDateTimeSelector.selectedEndDateTime = viewModel.formatDateTime(viewModel.endDate)
    }
}
