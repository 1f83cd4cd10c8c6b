/*
 * Shows a full-screen line chart of the measurement series currently selected in the
 * SensorDetailViewModel, which Koin's sharedViewModel takes from the hosting activity rather than
 * creating per fragment. On view creation the toolbar gets the selection's display name, the
 * injected ChartConfigurator turns its measurements into entries and styles one unlabelled data
 * set, and the result is handed to the chart that configureChart returns. A selection must be set
 * in the shared view model before this screen opens; without one the chart is left as inflated.
 */
package de.dalsavel.components.sensors.measurements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.BaseFragment
import app.sensor.SensorDetailViewModel
import app.sensor.chart.ChartConfigurator
import app.sensor.ui.GraphMarkerView
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentMeasurementGraphDetailBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MeasurementsGraphDetailFragment : BaseFragment() {

    private var binding: FragmentMeasurementGraphDetailBinding by autoCleared()
    private val viewModel: SensorDetailViewModel by sharedViewModel()
    private val chartConfigurator: ChartConfigurator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeasurementGraphDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // With no selection the title falls back to an empty string instead of null.
        binding.measurementGraphDetailToolbar.setPageTitle(viewModel.selectedMeasurement?.displayName ?: "")

        viewModel.selectedMeasurement?.let { sensorMeasurement ->
            val entryList = chartConfigurator.toChartEntries(sensorMeasurement.measurements)
            val lineData = LineData(listOf(LineDataSet(entryList, "").apply {
                chartConfigurator.styleLineDataSet(this)
            }))

            // configureChart may return null, in which case marker, zoom and data are all skipped;
            // inside run the chart is the receiver, so marker and data are its properties.
            chartConfigurator.configureChart(binding.measurementGraphDetailLineChart, sensorMeasurement)?.run {
                // The qualified this is needed because a plain this here would be the chart, not
                // the fragment.
                marker = GraphMarkerView(this@MeasurementsGraphDetailFragment.requireContext())
                setPinchZoom(true)
                data = lineData
                // Forces a redraw so the newly assigned data shows at once.
                invalidate()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {

    }
}
