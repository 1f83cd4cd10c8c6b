package app.sensor.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.FeedbackPresenter
import app.json.JsonParsingService
import app.main.BaseFragment
import app.navigation.AppNavigator
import app.sensor.SensorDetailViewModel
import de.dalsavel.databinding.FragmentSensorMeasurementsBinding
import de.dalsavel.shared.util.autoCleared
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * This fragment shows the measurement curve of a sensor over a configured time span.
 */
class SensorMeasurementsFragment : BaseFragment() {

    override val logTag = "city.sensor.details"

    internal var binding: FragmentSensorMeasurementsBinding by autoCleared()

    internal val navigator: AppNavigator by inject()
    internal val feedbackPresenter: FeedbackPresenter by inject()
    private val jsonParsingService: JsonParsingService by inject()
    internal val viewModel: SensorDetailViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSensorMeasurementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // add live data observers
        viewModel.fetchStatus?.observe(viewLifecycleOwner, FetchStatusObserver(this@SensorMeasurementsFragment))

        // The selector shows the span's start and end dates, which the pickers change; Apply
        // fetches that span.
        val displayedStartDateTime = viewModel.formatDateTime(viewModel.startDate)

        binding.sensorDateTimeSelector.selectedStartDateTime = displayedStartDateTime

        val displayedEndDateTime = viewModel.formatDateTime(viewModel.endDate)

        binding.sensorDateTimeSelector.selectedEndDateTime = displayedEndDateTime
        binding.sensorDateTimeSelector.displayedDateTime = viewModel.displayedDateTime()

        // The list is cleared first, so the status observers treat it as empty and show loading or
        // error for the new range. The chosen range is then displayed and the measurements are
        // fetched. Without a sensor id the list stays empty and nothing is fetched.
        binding.sensorDateTimeSelector.onApplyButtonClicked = {
            viewModel.measurements?.value = null
            binding.sensorDateTimeSelector.displayedDateTime = viewModel.displayedDateTime()

            viewModel.getSensor()?.id?.let { sensorId ->
                viewModel.fetchMeasurements(
                    sensorId
                ).observe(
                    viewLifecycleOwner,
                    MeasurementFetchObserver(
                        this@SensorMeasurementsFragment,
                        true
                    )
                )
            }
        }

        // the date pickers need a context
        context?.let {
            // Without a context, neither the picker handlers nor the loading-hide runnable are set
            // up.
            binding.sensorDateTimeSelector.onStartDateTimeSelected = OpenStartDatePicker(this@SensorMeasurementsFragment, it)
            binding.sensorDateTimeSelector.onEndDateTimeSelected = OpenEndDatePicker(this@SensorMeasurementsFragment, it)

            // Posting defers the runnable until after the view has been attached and laid out.
            binding.root.post(HideLoadingRunnable(this@SensorMeasurementsFragment))
        }

        // create adapter for the list
        val layoutManager = LinearLayoutManager(context)
        // A new adapter is created for each view, and taps on a row's enlarge button are passed on
        // to NavigateToGraphLambda.
        val listAdapter = SensorMeasurementAdapter(
            onEnlargeClicked = NavigateToGraphLambda(
                this@SensorMeasurementsFragment
            )
        )
        binding.sensorMeasurementsRecycler.apply {
            adapter = listAdapter
            this.layoutManager = layoutManager
        }

        // add live data actions
        viewModel.measurements?.observe(
            viewLifecycleOwner,
            MeasurementsObserver(
                this@SensorMeasurementsFragment,
                adapter = listAdapter
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
