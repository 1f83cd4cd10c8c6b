/*
 * Shows the view model's selected sensors as a list and lets the user add more. The view model
 * comes from Koin's sharedViewModel, so it is the host activity's instance shared with sibling
 * fragments. onViewCreated connects selectedSensors to a SensorNameAdapter through
 * AddedSensorsObserver and attaches AddSensorClickListener to the container view.
 */
package app.settings.sensorstate.sensors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.BaseFragment
import app.alarmconfig.pager.CreateNewConfigSensorStateViewModel
import app.ui.sensors.SensorNameAdapter
import de.dalsavel.databinding.FragmentCreateNewConfigSensorStateSensorsBinding
import de.dalsavel.shared.util.autoCleared
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SensorStateSensorsFragment : BaseFragment() {

    val viewModel: CreateNewConfigSensorStateViewModel by sharedViewModel()
    private var _binding: FragmentCreateNewConfigSensorStateSensorsBinding by autoCleared()

    override val logTag: String = "city.settings.sensorstateconfigs"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here, before the view is returned, because onViewCreated
        // reads it again.
        _binding = FragmentCreateNewConfigSensorStateSensorsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = _binding.list
        val sensorsAdapter = SensorNameAdapter()
        val linearLayoutManager = LinearLayoutManager(context)

        recyclerView.adapter = sensorsAdapter
        recyclerView.layoutManager = linearLayoutManager

        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, so a
        // recreated view does not leave an earlier observer active.
        viewModel.selectedSensors.observe(viewLifecycleOwner, AddedSensorsObserver(this,sensorsAdapter))

        // With no context, no click listener is set and sensors cannot be added from this view.
        context?.let {
            val addSensorClickListener = AddSensorClickListener(this, it)
            _binding.container.setOnClickListener(addSensorClickListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    override fun releaseViews() {

    }
}
