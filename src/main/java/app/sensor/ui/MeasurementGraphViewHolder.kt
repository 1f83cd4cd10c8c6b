/*
 * Holds the binding of one measurement graph row and gets the ChartConfigurator from Koin.
 * BlankValueFormatter hides every label it formats.
 */
package app.sensor.ui

import androidx.recyclerview.widget.RecyclerView
import app.sensor.chart.ChartConfigurator
import com.github.mikephil.charting.formatter.ValueFormatter
import de.dalsavel.databinding.ViewholderSensorMeasurementGraphBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing KoinComponent is what lets the holder use by inject() without a constructor
 * parameter.
 */
class MeasurementGraphViewHolder(
    val binding: ViewholderSensorMeasurementGraphBinding
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolved lazily from Koin on first access.
     */
    val chartConfigurator: ChartConfigurator by inject()

    /**
     * Returns an empty label for every value, whatever `spansMoreThanOneDay` is, so axis labels using it stay
     * blank.
     */
    class BlankValueFormatter(spansMoreThanOneDay: Boolean) : ValueFormatter() {
        override fun getFormattedValue(value: Float) = ""
    }
}
