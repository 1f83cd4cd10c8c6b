/*
 * Shows the sensors chosen for a new alarm configuration and lets the user add more. The view
 * model is obtained as a shared view model through Koin. The fragment observes its selected
 * sensors with the view's lifecycle and turns each change into a list of names in a list adapter.
 * A click on the container goes through SensorAddClickListener, whose dialog writes a new list
 * back to the same LiveData, so the observer refreshes the list shown.
 */
package app.alarmconfig.sensors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.settings.alarms.create.CreateAlarmConfigViewModel
import app.main.BaseFragment
import app.ui.sensors.SensorNameAdapter
import de.dalsavel.databinding.FragmentCreateAlarmConfigurationSensorsBinding
import de.dalsavel.shared.util.AutoClearedValue
import de.dalsavel.swms.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class SensorsFragment : BaseFragment() {
    override val logTag = "city.settings.alarmconfigs"
    private val bindingHolder = AutoClearedValue<FragmentCreateAlarmConfigurationSensorsBinding>(this)
    val viewModel: CreateAlarmConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<CreateAlarmConfigViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // attaches the returned root itself.
        _binding = FragmentCreateAlarmConfigurationSensorsBinding.bind(
            inflater.inflate(
                R.layout.fragment_create_alarm_configuration_sensors,
                container,
                false
            )
        )
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val addedSensorsListView = _binding.sensorsList
        val addedSensorsListAdapter = SensorNameAdapter()
        val addedSensorsListLayoutManager = LinearLayoutManager(context)

        val addedSensorsObserver = AddedSensorsObserver<Any?>(this, addedSensorsListAdapter)
        addedSensorsListView.adapter = addedSensorsListAdapter
        addedSensorsListView.layoutManager = addedSensorsListLayoutManager

        // With viewLifecycleOwner, updates stop when the view is destroyed, and a recreated view
        // receives the current value again.
        viewModel.selectedSensors.observe(viewLifecycleOwner, addedSensorsObserver) //Receive live updates of sensor changes

        //Add new sensor to list
        context?.let { context ->
            _binding.container.setOnClickListener(
                SensorAddClickListener(
                    this,
                    context
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {
        //Auto cleared
    }

    private var _binding: FragmentCreateAlarmConfigurationSensorsBinding by bindingHolder
}
