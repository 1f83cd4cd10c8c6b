package app.sensor.chart

import android.content.Context
import androidx.core.content.ContextCompat
import app.sensor.ui.MeasurementGraphViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.EntryXComparator
import de.dalsavel.shared.model.sensor.BaseMeasurementValue.MeasurementBooleanIntervalValue
import de.dalsavel.shared.model.sensor.BaseMeasurementValue.MeasurementIntervalValue
import de.dalsavel.shared.model.sensor.BaseMeasurementValue.MeasurementNominalIntervalValue
import de.dalsavel.shared.model.sensor.MeasurementDetail
import de.dalsavel.shared.model.sensor.SensorMeasurement
import de.dalsavel.swms.R
import java.util.Collections

/**
 * Applies the shared styling for sensor line charts and turns measurement details into chart
 * entries.
 */
class ChartConfigurator(private val context: Context) {

    private val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)

    private val subheadingColor = ContextCompat.getColor(context, R.color.subheading)

    /**
     * Returns null when the latest measurement or the first entry in `measurements` has no
     * dateTime. Styling applied before that point stays on the chart.
     */
    fun configureChart(lineChart: LineChart, currentMeasurement: SensorMeasurement): LineChart? {
        lineChart.setExtraLeftOffset(16f)

        // style the borders and their color
        lineChart.setDrawBorders(true)
        lineChart.setBorderColor(subheadingColor)
        lineChart.setBorderWidth(1f)

        lineChart.axisLeft.isEnabled = false

        // style the y-axis on the right hand side
        lineChart.axisRight.isEnabled = true
        lineChart.axisRight.valueFormatter = MeasurementValueFormatter(currentMeasurement)
        lineChart.axisRight.textColor = subheadingColor
        lineChart.axisRight.setDrawAxisLine(false)

        // The type of the latest measurement decides the axis. Booleans get a fixed 0 to 1 range
        // with two labels, matching the 0f/1f entries from toChartEntries and the true/false
        // labels of the formatter.
        if (currentMeasurement.latestMeasurement?.value is MeasurementBooleanIntervalValue) {

            // only generate the minimum and maximum value for the boolean interval
            lineChart.axisRight.setLabelCount(2, false)

            lineChart.axisRight.apply {
                axisMaximum = 1f
            }

            lineChart.axisRight.apply {
                axisMinimum = 0f
            }

        } else lineChart.axisRight.apply {
            // a chart that showed booleans before keeps their range otherwise
            setLabelCount(5, true)
            resetAxisMinimum()
            resetAxisMaximum()
        }


        // style the x-axis on the bottom
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        // set the dash effect for the grid lines and the label color
        lineChart.xAxis.enableGridDashedLine(2f, 2f, 1f)
        lineChart.xAxis.textColor = subheadingColor

        // we only want a total of 5 labels for the x value
        lineChart.xAxis.setLabelCount(5, true)

        // without both timestamps no chart is returned; the x-axis labels stay blank
        val latestTime = currentMeasurement.latestMeasurement?.dateTime?.time ?: return null

        val firstTime = currentMeasurement
            .measurements
            .firstOrNull()?.dateTime?.time
            ?: return null

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. This is positive only when the first
        // measurement is older than the latest.
        val spansMoreThanOneDay = (latestTime - firstTime) > (24 * 60 * 60 * 1000)

        lineChart.xAxis.valueFormatter = MeasurementGraphViewHolder.BlankValueFormatter(
            spansMoreThanOneDay
        )

        lineChart.legend.isEnabled = false

        // A null description removes the chart's description text.
        lineChart.description = null

        return lineChart

    }

    /**
     * Mutates the given data set and returns the same instance.
     */
    fun styleLineDataSet(lineDataSet: LineDataSet): LineDataSet {
        lineDataSet.apply {
            setDrawCircles(false)
            setDrawValues(false)
            // 20 of 255, roughly 8% opacity for the area under the line.
            fillAlpha = 20
            fillColor = primaryColor
            setDrawFilled(true)
            colors = listOf(primaryColor)
            highLightColor = primaryColor
            setDrawHorizontalHighlightIndicator(false)
            // Plots against the right axis, the only enabled one and the one carrying
            // MeasurementValueFormatter.
            axisDependency = YAxis.AxisDependency.RIGHT
        }

        return lineDataSet
    }

    /**
     * Drops details without a dateTime. x is milliseconds since the oldest detail as a Float (epoch
     * milliseconds lose minutes in a Float), and data the detail's dateTime. y is 1 or 0 for
     * booleans, otherwise the numeric value.
     */
    fun toChartEntries(measurements: List<MeasurementDetail>): List<Entry> {
        val start = measurements.mapNotNull { it.dateTime?.time }.minOrNull() ?: 0L
        val chartEntries = measurements
            .filter { it.dateTime != null }
            .map { detail ->
                when (detail.value) {
                    is MeasurementBooleanIntervalValue ->
                        Entry(
                            (detail.dateTime!!.time - start).toFloat(),
                            if (detail.value.value) 1f else 0f,
                            detail.dateTime
                        )
                    is MeasurementIntervalValue ->
                        Entry(
                            (detail.dateTime!!.time - start).toFloat(),
                            detail.value.value.toFloat(),
                            detail.dateTime
                        )
                    is MeasurementNominalIntervalValue ->
                        Entry(
                            (detail.dateTime!!.time - start).toFloat(),
                            detail.value.let { it.value.toFloatOrNull() ?: it.options.orEmpty().indexOf(it.value).toFloat() },
                            detail.dateTime
                        )
                }
            }
            .toMutableList()

        // MPAndroidChart line charts expect entries in ascending x order for drawing and highlight
        // lookup.
        Collections.sort(chartEntries, EntryXComparator())

        return chartEntries
    }
}
