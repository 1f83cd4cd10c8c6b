/*
 * Binds each sensor measurement to a row with a line chart. The latest reading's time and value go
 * into text fields, and the full series goes through the view holder's chart configurator into one
 * styled LineDataSet. The enlarge button hands the row's item to the callback given at
 * construction. The diff callback lets ListAdapter decide which rows of a newly submitted list are
 * inserted, removed or rebound. Rows are built in onCreateViewHolder as
 * MeasurementGraphViewHolder, the type onBindViewHolder expects.
 */
package app.sensor.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sensor.ui.GraphMarkerView
import app.sensor.ui.MeasurementClickListener
import app.sensor.ui.MeasurementGraphViewHolder
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import de.dalsavel.databinding.ViewholderSensorMeasurementGraphBinding
import de.dalsavel.shared.model.sensor.BaseMeasurementValue
import de.dalsavel.shared.model.sensor.SensorMeasurement
import de.dalsavel.shared.util.format
import de.dalsavel.swms.R

/**
 * A list adapter implementation for the list of sensor measurements.
 */
class SensorMeasurementAdapter(private val onEnlargeClicked: (SensorMeasurement) -> Unit) : ListAdapter<SensorMeasurement,
        RecyclerView.ViewHolder>(
    MeasurementDiffCallback()
) {

    /**
     * A holder that is not a MeasurementGraphViewHolder is left unbound, but onCreateViewHolder
     * creates only that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as? MeasurementGraphViewHolder)?.apply {
            // The date renders as day.month, hours:minutes, e.g. "05.03, 14:07". Without a latest
            // measurement the label is followed by a trailing space only.
            binding.measurementGraphLatestMeasurementTitle.text =
                binding.root.context.getString(R.string.sensor_measurements_latest_measurement) + " " + item.latestMeasurement?.dateTime?.format(
                    "dd.MM, HH:mm"
                ).orEmpty()
            binding.measurementGraphTitle.text = item.displayName
            // Boolean values show one of their two display names. Interval and nominal values show
            // number, space and unit symbol, e.g. 21.5 with "°C" gives "21.5 °C", or "21.5 " when
            // the symbol is null.
            binding.measurementGraphLatestMeasurementValue.text = when (val value = item.latestMeasurement?.value) {
                is BaseMeasurementValue.MeasurementBooleanIntervalValue -> {
                    if (value.value) {
                        value.trueDisplayName
                    } else {
                        value.falseDisplayName
                    }
                }

                is BaseMeasurementValue.MeasurementIntervalValue -> {
                    "${value.value} ${value.unit.symbol.orEmpty()}"
                }

                is BaseMeasurementValue.MeasurementNominalIntervalValue -> {
                    "${value.value} ${value.unit.symbol.orEmpty()}"
                }

                null -> ""
            }
            // set data
            val values = chartConfigurator.toChartEntries(item.measurements)
            // The empty label leaves the series unnamed. The configurator styles the set before it
            // is wrapped in LineData.
            val dataSet = LineDataSet(values, "").also { lineDataSet ->
                chartConfigurator.styleLineDataSet(lineDataSet)
            }
            val dataSets = listOf(dataSet)
            val lineData = LineData(dataSets)

            // When configureChart returns null, the marker and data are not set and the chart is
            // cleared of any earlier series.
            chartConfigurator.configureChart(binding.firstLineChart, item)?.let { chart ->
                chart.marker = GraphMarkerView(binding.root.context)
                chart.data = lineData
                // Redraws the chart so the new marker and data appear.
                chart.invalidate()
            }
                ?: binding.firstLineChart.apply { data = null; invalidate() }
            binding.measurementGraphEnlargeButton.apply {
                // Raises the button above its siblings in the z-order.
                bringToFront()
                // The listener is replaced on every bind, so a recycled row's button always acts
                // on the item currently bound to it.
                setOnClickListener(
                    MeasurementClickListener(
                        action = onEnlargeClicked,
                        measurement = item
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ViewholderSensorMeasurementGraphBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MeasurementGraphViewHolder(binding)
    }

    /**
     * Two rows count as the same item when they show the same property (technical identifier).
     * Their contents count as equal when name, technical identifier and the full measurement
     * series match.
     */
    class MeasurementDiffCallback : DiffUtil.ItemCallback<SensorMeasurement>() {
        override fun areItemsTheSame(oldItem: SensorMeasurement, newItem: SensorMeasurement): Boolean {
            // Identity uses only the technical identifier. A row whose display name or series
            // changed is therefore rebound in place, not removed and reinserted.
            return oldItem.technicalIdentifier == newItem.technicalIdentifier
        }

        override fun areContentsTheSame(oldItem: SensorMeasurement, newItem: SensorMeasurement): Boolean {
            return oldItem.displayName == newItem.displayName && oldItem.technicalIdentifier == newItem.technicalIdentifier
                    && oldItem.measurements == newItem.measurements
        }

    }
}
