/*
 * Shows a date-and-time picker dialog preset to a given instant and reports the chosen moment
 * through a Callback. The init block inflates the layout, fills both pickers and then builds and
 * shows the dialog, so constructing the object is what displays it. When apply is pressed, the
 * listener reads the pickers back through the owner's view and rebuilds a "dd.MM.yyyy HH:mm"
 * string. It parses that string and hands the resulting Date to the callback; cancel does nothing.
 */
package app.sensor.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import de.dalsavel.swms.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimeDialog(
    private val context: Context,
    private val title: String,
    millis: Long,
    private val callback: Callback
) {

    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_date_time_picker, null)
    private lateinit var timePicker: TimePicker

    init {
        timePicker = view.findViewById(R.id.dialogDateTimePickerTimePicker)

        view.findViewById<TimePicker>(R.id.dialogDateTimePickerTimePicker).setIs24HourView(true)

        // The millis are split into fields in the default time zone. Seconds and milliseconds are
        // lost, because the pickers only go down to minutes.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = millis
        }
        // Calendar.MONTH and DatePicker both count months from zero, so the month is passed
        // through unchanged.
        view.findViewById<DatePicker>(R.id.dialogDateTimePickerDatePicker).updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The hour and minute properties exist from API 23 on; older versions only have
        // currentHour and currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.findViewById<TimePicker>(R.id.dialogDateTimePickerTimePicker).hour =
                calendar.get(Calendar.HOUR_OF_DAY)
            view.findViewById<TimePicker>(R.id.dialogDateTimePickerTimePicker).minute =
                calendar.get(Calendar.MINUTE)
        } else {
            view.findViewById<TimePicker>(R.id.dialogDateTimePickerTimePicker).currentHour =
                calendar.get(Calendar.HOUR_OF_DAY)
            view.findViewById<TimePicker>(R.id.dialogDateTimePickerTimePicker).currentMinute =
                calendar.get(Calendar.MINUTE)
        }


        view.findViewById<AppCompatTextView>(R.id.dialogDateTimePickerTitle).text = title
        // Days after today cannot be picked, but the time picker is not limited, so a later time
        // on today's date is still possible.
        view.findViewById<DatePicker>(R.id.dialogDateTimePickerDatePicker)
            .maxDate = Date(System.currentTimeMillis()).time

        AlertDialog.Builder(context).apply {
            setView(view)
            // Kind 0 is the apply action and kind 1 is cancel. Each listener gets the dialog
            // itself so it can read the pickers through its view.
            setPositiveButton(
                R.string.sensor_timespan_selection_button_apply,
                ButtonListener(
                    0,
                    this@DateTimeDialog
                )
            )
            setNegativeButton(
                R.string.sensor_timespan_selection_button_cancel,
                ButtonListener(
                    1,
                    this@DateTimeDialog
                )
            )
        }.show()
    }


    interface Callback {
        fun onDateSelected(date: Date)
    }

    private class ButtonListener internal constructor(private val kind: Int, private val owner: DateTimeDialog) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (kind) {
                0 -> {
                    val datePicker = owner.view
                        .findViewById<DatePicker>(R.id.dialogDateTimePickerDatePicker)
                    // Adding 1 turns the zero-based month back into a calendar month: day 5 with
                    // month index 2 gives "5.3.". The fields are not zero-padded, but the parser
                    // still reads single digits because the dots separate the fields.
                    val dateSelected = "${datePicker.dayOfMonth}.${datePicker.month + 1}.${datePicker.year}"

                    val timePicker = owner.view
                        .findViewById<TimePicker>(R.id.dialogDateTimePickerTimePicker)

                    // Hour 9 and minute 5 give "9:5", which is parsed as 09:05.
                    val timeSelected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        "${timePicker.hour}:${timePicker.minute}"
                    else "${timePicker.currentHour}:${timePicker.currentMinute}"

                    // Parsing uses the same default time zone as the Calendar in init. An
                    // unchanged dialog therefore returns the starting instant cut down to the
                    // minute.
                    val date = SimpleDateFormat(
                        "dd.MM.yyyy HH:mm",
                        Locale.getDefault()
                    )
                        .parse("$dateSelected $timeSelected")

                    owner.callback.onDateSelected(date)
                }
                // Cancel does not call the callback; the AlertDialog closes itself when its button
                // is clicked.
                1 -> Unit
            }
        }
    }
}
