/*
 * Exercises the sensor detail screens under Robolectric. Each UI test opens a sensor through
 * AppNavigator.openSensors, finds views by id across all fragments and waits with settle, which
 * advances the main looper's clock one frame per step so that layout happens. The helpers pick
 * dates in the date-time dialog, tap a chart's right edge to read its marker, and scroll a
 * measurement card into view. Two tests drive ChartConfigurator and SensorMeasurementAdapter
 * directly on a bare chart or view holder, with no activity. openSensor sets activity, so it must
 * run before any view lookup.
 */
package sensordetail

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.json.JsonParsingService
import app.navigation.AppNavigator
import app.notification.list.ListItem
import app.repository.NotificationRepository
import app.sensor.chart.ChartConfigurator
import app.sensor.chart.SensorMeasurementAdapter
import backend.Measurement
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.textfield.TextInputEditText
import de.dalsavel.components.sensors.SensorDetailFragment
import de.dalsavel.components.sensors.measurements.MeasurementsGraphDetailFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.model.sensor.BaseMeasurementValue
import de.dalsavel.shared.model.sensor.MeasurementDetail
import de.dalsavel.shared.model.sensor.MeasurementUnit
import de.dalsavel.shared.model.sensor.SensorMeasurement
import de.dalsavel.shared.util.format
import de.dalsavel.swms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import support.AppTest
import support.allFragments
import support.latestDialog
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/** One frame of the main looper's clock. */
private const val FRAME_MS = 16L

/** Sensor detail (J15–J17): opened as the app's rows open it, AppNavigator.openSensors. */
class SensorDetailTest : AppTest() {

    /**
     * Assigned only in openSensor. shown and view read it, so they throw until a sensor has been
     * opened.
     */
    private lateinit var activity: MainActivity

    /**
     * Signs in, asks the navigator to open the sensor's detail, then waits for that fragment while
     * stepping the clock one frame at a time. fromNotifications is passed through unchanged.
     */
    private fun openSensor(eui: String, name: String, fromNotifications: Boolean = false): SensorDetailFragment {
        activity = signedInMain()
        koin<AppNavigator>().openSensors(eui, name, fromNotifications)
        return waitForFragment(activity, FRAME_MS)
    }

    /**
     * Looks through every fragment's view because other tabs hold views with the same ids. Only a
     * view that is actually shown counts, so a hidden duplicate is never returned.
     */
    private fun <V : View> shown(id: Int): V? = activity.allFragments().mapNotNull { it.view?.findViewById<V>(id) }
        .firstOrNull { it.isShown }

    private fun <V : View> view(id: Int): V {
        // The second lookup runs only after settle has seen the view on screen.
        settle { shown<V>(id) != null }
        return shown(id)!!
    }

    /** Like waitFor, letting the main looper's clock run on so that frames (layout) come. */
    private fun settle(condition: () -> Boolean) = waitFor(clockStepMs = FRAME_MS, condition = condition)

    /**
     * Opens the date-time dialog from a tile, sets both pickers from the given Calendar and
     * confirms. Calendar.MONTH is zero-based, like DatePicker.updateDate's month, so it is passed
     * as it is. Waiting until the dialog is gone keeps the next latestDialog from returning this
     * one.
     */
    private fun pick(tileId: Int, at: Calendar) {
        view<View>(tileId).performClick()
        val dialog = latestDialog()
        dialog.findViewById<DatePicker>(R.id.dialogDateTimePickerDatePicker)!!
            .updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH))
        dialog.findViewById<TimePicker>(R.id.dialogDateTimePickerTimePicker)!!.apply {
            hour = at.get(Calendar.HOUR_OF_DAY); minute = at.get(Calendar.MINUTE)
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { !dialog.isShowing }
    }

    /** Taps the chart at its right edge (the latest value), draws it and answers the marker's texts. */
    private fun tapLatest(chart: LineChart): List<String> {
        // A down and an up with the same timestamp, at the chart's full width and half its height,
        // form a tap on the rightmost entry.
        val t = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, chart.width.toFloat(), chart.height / 2f, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, chart.width.toFloat(), chart.height / 2f, 0))
        // Drawing onto an off-screen bitmap is what makes the chart fill its marker for the
        // highlighted entry; the marker's texts are read only after that.
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        val marker = chart.marker!!
        return listOf(R.id.graphMarkerDateTitle, R.id.graphMarkerValueTitle).map { marker.findViewById<TextView>(it).text.toString() }
    }

    /** The chart card of the measurement group [title], scrolled into view. */
    private fun RecyclerView.card(title: String): View {
        // Each settle step looks the title up again in the adapter's current list, scrolls to it
        // and checks for a bound holder, because the list may still be loading and a holder
        // appears only after a layout frame. An index of -1 skips the scroll and finds no holder,
        // so the loop keeps waiting.
        var card: View? = null
        settle {
            @Suppress("UNCHECKED_CAST")
            val index = (adapter as ListAdapter<SensorMeasurement, *>).currentList.indexOfFirst { it.displayName == title }
            if (index >= 0) scrollToPosition(index)
            card = findViewHolderForAdapterPosition(index)?.itemView
            card != null
        }
        return card!!
    }

    @Test
    fun measurementsOfAChosenSpanComeIntoTheChartsAndTheEnlargedGraphShowsASelection() {
        // Seconds and milliseconds are set to zero because the dialog sets only the date, hour and
        // minute, so these bounds match the span that the picks produce.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val end = (start.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 20) }
        // three CO2 values 20 s apart, off the seed's whole minutes, keep their own places on the chart
        val close = (0..2).map { Measurement(105, 7, start.timeInMillis + 35 * 60_000 + 7_000 + it * 20_000L, 900.0 + it) }
        // The backend's state is changed under its own lock, as other threads read it.
        synchronized(backend.state) { backend.state.measurements += close }
        openSensor("70B3D57ED0050005", "Marktplatz")

        view<View>(R.id.timeSpanSelectionDisplayLayout).performClick()
        pick(R.id.TimeSelectionSelectionStartDate, start)
        pick(R.id.TimeSelectionSelectionEndDate, end)
        view<View>(R.id.TimeSelectionSelectionApply).performClick()
        assertTrue(view<View>(R.id.timeSpanSelectionDisplayLayout).isShown)

        // The expected values: this sensor's measurements of one property within the chosen span,
        // oldest first, read again on every call.
        val stored = { property: Int -> backend.state.measurements.filter { it.sensorId == 105L && it.propertyConfigId == property && it.time in start.timeInMillis..end.timeInMillis }.sortedBy { it.time } }
        val recycler = view<RecyclerView>(R.id.sensorMeasurementsRecycler)
        val chart = { title: String -> recycler.card(title).findViewById<LineChart>(R.id.firstLineChart) }
        // The chart refills after the span is applied, so the wait ends only when its single data
        // set holds as many entries as the backend has stored.
        settle { chart("CO2").data?.dataSets?.single()?.entries?.size == stored(7).size }
        // The number of distinct x values equals the stored count, so values 20 s apart were not
        // merged into one point.
        assertEquals(stored(7).size, chart("CO2").data!!.dataSets.single().entries.map { it.x }.distinct().size)
        // nominal values chart as the index of their option
        val quality = chart("Luftgüte").data!!.dataSets.single().entries
        val options = listOf("gut", "mittel", "schlecht")
        // Example: a stored "mittel" is charted as y = 1f and "schlecht" as 2f. A value that is
        // not in the list would give -1f.
        assertEquals(stored(9).map { options.indexOf(it.value).toFloat() }, quality.map { it.y })

        // The marker shows the rounded value, so 902.0 reads as "Value: 902".
        val latest = "Value: ${(stored(7).last().value as Double).roundToInt()}"
        val latestDate = Date(stored(7).last().time).format("dd.MM.yy, HH:mm")
        assertEquals(listOf(latestDate, latest), tapLatest(chart("CO2")))

        recycler.card("CO2").findViewById<View>(R.id.measurementGraphEnlargeButton).performClick()
        val detail = waitForFragment<MeasurementsGraphDetailFragment>(activity, FRAME_MS)
        val detailChart = detail.requireView().findViewById<LineChart>(R.id.measurementGraphDetailLineChart)
        assertEquals(stored(7).size, detailChart.data!!.dataSets.single().entries.size)
        assertEquals(latest, tapLatest(detailChart)[1])
    }

    @Test
    fun aChartThatShowedYesNoValuesTakesItsRangeFromNumbersAgain() {
        val context = RuntimeEnvironment.getApplication()
        val chart = LineChart(context)
        val unit = MeasurementUnit(null, null)
        fun latest(value: BaseMeasurementValue) = SensorMeasurement("Belegt", MeasurementDetail(emptyList(), Date(), value), null, null, "occupied", emptyList())
        // The same chart is configured twice, first for a yes/no value and then for a number.
        // After the second call, both right-axis bounds must be NaN again.
        ChartConfigurator(context).configureChart(chart, latest(BaseMeasurementValue.MeasurementBooleanIntervalValue(unit, true, "frei", "belegt")))
        ChartConfigurator(context).configureChart(chart, latest(BaseMeasurementValue.MeasurementIntervalValue(unit, 3.4)))
        assertTrue(chart.axisRight.axisMinimum.isNaN() && chart.axisRight.axisMaximum.isNaN())
    }

    @Test
    fun aRowWithoutValuesInTheSpanKeepsNoEarlierSeriesOnItsChart() {
        val holder = SensorMeasurementAdapter {}.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        val chart = holder.itemView.findViewById<LineChart>(R.id.firstLineChart)
        val detail = MeasurementDetail(emptyList(), Date(), BaseMeasurementValue.MeasurementIntervalValue(MeasurementUnit(null, null), 1.0))
        // the same property's row, rebound with the values of a new span
        fun bind(measurements: List<MeasurementDetail>) = SensorMeasurementAdapter {}.apply {
            submitList(listOf(SensorMeasurement("Belegt", measurements.lastOrNull(), null, null, "occupied", measurements)))
            onBindViewHolder(holder, 0)
        }
        bind(listOf(detail))
        assertEquals(1, chart.data!!.dataSets.single().entries.size)
        bind(emptyList())
        // Passes if the chart's data is null, has no data sets, or has data sets that all hold no
        // entries.
        assertTrue(chart.data?.dataSets.orEmpty().all { it.entries.isEmpty() })
    }

    @Test
    fun theSensorsNotificationsAreListedAndATapMarksOneReadAndOpensItsDetail() {
        val fragment = openSensor("70B3D57ED0050002", "Turnhalle", fromNotifications = true)
        val recycler = view<RecyclerView>(R.id.sensorNotificationsRecycler)
        settle { recycler.adapter!!.itemCount > 0 }
        @Suppress("UNCHECKED_CAST")
        val entries = (recycler.adapter as ListAdapter<ListItem, *>).currentList
            .filterIsInstance<ListItem.EntryItem>().map { it.notification }
        assertEquals(listOf(1, 6), entries.map { it.id })

        val unread = entries.first()
        // The first entry sits at adapter position 1, after one item that is not an entry.
        settle { recycler.findViewHolderForAdapterPosition(1) != null }
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        settle { backend.state.notifications.first { it.id == 1 }.readAt != null }
        assertTrue(1 in koin<NotificationRepository>().readIds)
        val navController = NavHostFragment.findNavController(fragment)
        assertEquals(R.id.notificationDetailFragment, navController.currentDestination!!.id)
        val args = navController.currentBackStackEntry!!.arguments!!
        assertEquals(unread.title, args.getString("sensorName"))
        assertEquals(unread.body, args.getString("body"))
        // The date argument travels as a JSON string and is parsed back with the app's
        // JsonParsingService before it is compared.
        assertEquals(unread.date, koin<JsonParsingService>().fromJson(args.getString("dateString"), Date::class.java))
    }

    @Test
    fun renameAndUnpairChangeTheServersSensor() {
        val fragment = openSensor("70B3D57ED0050001", "Klassenzimmer 1")
        view<View>(R.id.settingsButton).performClick()
        // The settings screen lists the configured alarm names as bullet lines, each one ending in
        // a newline.
        settle { view<TextView>(R.id.sensorSettingsSensorDeviceValue).text == "70B3D57ED0050001" }
        settle { shown<TextView>(R.id.sensorSettingsSensorConfigurationsValueString)?.text == "• Temperatur zu hoch\n" }

        view<View>(R.id.sensorSettingsSensorNameButtonLayout).performClick()
        val rename = latestDialog()
        rename.findViewById<TextInputEditText>(R.id.newSensorNameInputField)!!.setText("Klassenzimmer 1a")
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { backend.state.sensors.first { it.id == 101L }.displayName == "Klassenzimmer 1a" }
        settle { view<TextView>(R.id.sensorSettingsSensorNameValue).text == "Klassenzimmer 1a" }

        val navController = NavHostFragment.findNavController(fragment)
        view<View>(R.id.sensorSettingsDeleteSensorButtonLayout).performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Unpairing clears the sensor's group on the server and then leaves the sensor screens, so
        // the fragment is no longer resumed.
        settle { backend.state.sensors.first { it.id == 101L }.groupId == null }
        settle { navController.currentDestination?.id != R.id.sensorsFragment }
        assertFalse(fragment.isResumed)
    }
}
