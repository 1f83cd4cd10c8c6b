/*
 * Shows the sensors of a sensor state configuration as a list of names and hands clicks on the add
 * row to AddSensorClickListener. It uses the view model of its parent fragment, so the parent and
 * this page share one SensorStateConfigViewModel. AddedSensorsObserver fills the adapter from
 * availableSensors.
 */
package app.sensorstate.config.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.BaseFragment
import app.sensorstate.config.SensorStateConfigViewModel
import app.ui.sensors.SensorNameAdapter
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentSensorStateConfigDetailSensorsBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class SensorStateConfigDetailSensorsFragment :
    BaseFragment() {
    override val logTag = "city.settings.sensorStateConfigs"

    private var _binding: FragmentSensorStateConfigDetailSensorsBinding by autoCleared()

    /**
     * requireParentFragment throws unless this fragment is nested in another, so it must be hosted
     * as a child fragment. The lookup runs lazily on the first use of viewModel.
     */
    val viewModel: SensorStateConfigViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentSensorStateConfigDetailSensorsBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun releaseViews() {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // onCreateView has already assigned _binding by the time this runs, so the binding views
        // can be used here.
        val rv = _binding.sensorStateAddedSensorsRecycler
        // Each new view gets a new adapter, so the list is filled again by the new observer
        // whenever the view is recreated.
        val adapter = SensorNameAdapter()
        val layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        rv.layoutManager = layoutManager

        // The observer is bound to viewLifecycleOwner, not the fragment, so it is dropped when the
        // view is destroyed and a fresh one is added each time the view is recreated.
        viewModel.availableSensors.observe(
            viewLifecycleOwner,
            AddedSensorsObserver(this, adapter),
        )

        // With no attached context the add row gets no listener and clicks on it do nothing.
        context?.let {
            _binding.sensorStateConfigAddSensorLayout
                .setOnClickListener(AddSensorClickListener(this, it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
