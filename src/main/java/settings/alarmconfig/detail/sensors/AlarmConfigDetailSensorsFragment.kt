/*
 * Lists the sensors attached to an alarm configuration and lets the user add more. The
 * filteredSensors LiveData on the shared view model is the one state involved:
 * AddSensorClickListener writes it and AddedSensorsObserver reads it into SensorNameAdapter.
 * onCreateView must assign the binding before onViewCreated reads the recycler and container from
 * it.
 */
package settings.alarmconfig.detail.sensors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarmconfig.detail.AlarmConfigDetailViewModel
import app.feedback.FeedbackPresenter
import app.main.BaseFragment
import app.ui.sensors.SensorNameAdapter
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentAlarmConfigDetailSensorsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Shows the sensors added to an alarm configuration, and shows a dialog allowing to add sensors.
 */
class AlarmConfigDetailSensorsFragment: BaseFragment() {
    override val logTag = "city.settings.alarmconfigs"

    /**
     * Koin's shared view model is scoped to the host activity, so other screens of that activity
     * see the same filteredSensors. It is resolved on first access, which happens after the view
     * exists.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<AlarmConfigDetailViewModel>() }

    private var viewBinding by autoCleared<FragmentAlarmConfigDetailSensorsBinding>()
    private val feedbackPresenter by inject<FeedbackPresenter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAlarmConfigDetailSensorsBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sensorsRecycler = viewBinding.sensorsList
        // create sensor adapter
        val adapter = SensorNameAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        sensorsRecycler.adapter = adapter
        sensorsRecycler.layoutManager = linearLayoutManager

        // Tying the observer to viewLifecycleOwner stops updates when the view is destroyed. A
        // recreated view registers a new observer with its own adapter and receives the current
        // list straight away.
        viewModel.filteredSensors.observe(viewLifecycleOwner, AddedSensorsObserver(this, adapter))

        // The click listener is attached only while the fragment has a context; a tap anywhere on
        // the container opens the dialog.
        context?.let { viewBinding.container.setOnClickListener(AddSensorClickListener(this, it)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun releaseViews() {
    }
}
