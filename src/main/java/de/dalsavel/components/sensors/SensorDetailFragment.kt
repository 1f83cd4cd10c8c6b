/*
 * Shows the details of one sensor, chosen by the eui, name and origin passed in navigation
 * arguments. onCreateView stores the sensor name and the toggle button ids in the activity-shared
 * view model. onViewCreated then sets the title, a non-swipeable pager and the toggle listener,
 * and checks the initial button. It also starts two repository flows, each observed as LiveData
 * for as long as the view exists. onDestroy resets the cached results in the shared model so that
 * the next sensor starts from empty values.
 */
package de.dalsavel.components.sensors

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import app.main.BaseFragment
import app.repository.getAlarmConfigurations
import app.feedback.FeedbackPresenter
import app.sensor.SensorDetailArgs
import app.sensor.SensorDetailEuiObserver
import app.sensor.SensorDetailAlarmConfigurationsObserver
import app.sensor.SensorDetailPagerAdapter
import app.sensor.SensorDetailToggleListener
import app.sensor.SensorDetailViewModel
import de.dalsavel.databinding.FragmentSensorDetailBinding
import de.dalsavel.swms.BuildConfig
import de.dalsavel.swms.R
import de.dalsavel.shared.util.autoCleared
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SensorDetailFragment :
    BaseFragment() {

    /**
     * Log tag used for the debug-only argument trace in onCreateView.
     */
    private val TAG = "city.sensor.details"

    var binding by autoCleared<FragmentSensorDetailBinding>()

    val feedbackPresenter: FeedbackPresenter by inject()
    /**
     * Supplies eui, sensorName and comingFromNotifications from the navigation arguments.
     */
    private val args: SensorDetailArgs by navArgs()

    /**
     * Shared at activity scope, so its cached results persist after this fragment is gone unless
     * onDestroy clears them.
     */
    val viewModel: SensorDetailViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logged only in debug builds.
        if (BuildConfig.DEBUG) Log.d(TAG, "Sensor details fragment called with eui: ${args.eui}, sensorName: ${args.sensorName}, coming from notifications: ${args.comingFromNotifications}")
        val v = inflater.inflate(R.layout.fragment_sensor_detail, container, false)
        // The binding must exist before the toggle group's children are read below. Their ids are
        // stored in layout order, so index 0 is the first button.
        binding = FragmentSensorDetailBinding.bind(v)

        // Save the sensor name in the ViewModel
        viewModel.sensorName = args.sensorName

        // Save button ids
        viewModel.buttonIds = binding.toggleButtonGroup.children.map { it.id }.toMutableList()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached results are cleared on destroy; the safe calls skip fetchStatus and
        // measurements when they are null.
        viewModel.fetchStatus?.value = null

        // euiResult and nameResult are assigned without a safe call, unlike fetchStatus and
        // measurements.
        viewModel.euiResult.value = null
        viewModel.nameResult.value = null

        viewModel.measurements?.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to an empty title when no sensor name was stored.
        binding.sensorDetailsToolbar.setPageTitle(viewModel.sensorName ?: "")

        // Set up the ViewPager with adapter and other settings
        binding.sensorDetailsViewPager.adapter = SensorDetailPagerAdapter(this)
        // Swiping is disabled, so pages change only through the toggle group listener.
        binding.sensorDetailsViewPager.isUserInputEnabled = false

        // Toggle button listener
        binding.toggleButtonGroup.addOnButtonCheckedListener(SensorDetailToggleListener(this))

        // Select the correct initial button based on comingFromNotifications argument
        val initialButtonIndex = if (args.comingFromNotifications) 1 else 0
        // When opened from a notification, index 1 selects the second button; otherwise the first
        // is selected. The listener is added first so that it handles this initial check. At least
        // two buttons must exist, or indexing fails.
        binding.toggleButtonGroup.check(viewModel.buttonIds[initialButtonIndex])

        // Both fetches are observed with viewLifecycleOwner, so their updates stop when the view
        // is destroyed.
        fetchSensor(args.eui)
        fetchAlarmConfigurations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {
    }

    private fun fetchSensor(eui: String) {
        // asLiveData collects the flow only while the observer is active. SensorDetailEuiObserver
        // also receives the eui.
        viewModel.fetchSensorDetail(eui)
            .asLiveData().observe(viewLifecycleOwner, SensorDetailEuiObserver(this, eui))
    }

    private fun fetchAlarmConfigurations() {
        // Same pattern as fetchSensor, applied to the alarm configurations from the shared model's
        // settings repository.
        viewModel.settingsRepository.getAlarmConfigurations()
            .asLiveData().observe(viewLifecycleOwner, SensorDetailAlarmConfigurationsObserver(this))
    }

}
