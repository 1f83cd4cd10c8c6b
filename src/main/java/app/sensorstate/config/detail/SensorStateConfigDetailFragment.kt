/*
 * Inflates the detail layout, builds its view binding by hand and exposes the binding, view model,
 * feedback presenter and navigator as public members. The click listeners and result observers in
 * this package use those members to drive the screen. Once the view exists, the fragment starts
 * observing the shared configuration. The listeners and observers reach the binding through the
 * fragment, so they should only run while its view is alive.
 */
package app.sensorstate.config.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.feedback.FeedbackPresenter
import app.main.BaseFragment
import app.navigation.AppNavigator
import app.sensorstate.config.SensorStateConfigViewModel
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntryMultiValueView
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntrySelectionView
import de.dalsavel.databinding.FragmentSensorStateConfigDetailConfigurationBinding
import de.dalsavel.shared.ui.button.LoadingMaterialButton
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for one sensor state configuration. It shares the view model of its container
 * (SensorStateConfigDetailsFragment), whose save sends the same edits.
 */
class SensorStateConfigDetailFragment : BaseFragment() {
    /**
     * Used as the log tag by the listeners and observers of this screen.
     */
    override val logTag: String = "city.settings.sensorStateConfigs"
    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is not
     * nested in another one; the instance is created on first access.
     */
    val viewModel: SensorStateConfigViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    /**
     * Public and mutable because other classes in this package read its views; assigned in
     * onCreateView.
     */
    var _binding: FragmentSensorStateConfigDetailConfigurationBinding by autoCleared()
    val dialogService: FeedbackPresenter by inject()
    val listNavigator: AppNavigator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the container only provides layout params and the fragment
        // manager attaches the view.
        val rootView = inflater.inflate(R.layout.fragment_sensor_state_config_detail_configuration, container, false)

        // Each required view is looked up by id, and a missing one throws at once, naming the
        // resource, rather than failing later at first use.
        val sensorStateConfigButtonDelete: LoadingMaterialButton = rootView.findViewById(R.id.sensorStateConfigButtonDelete) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.sensorStateConfigButtonDelete)))
        val sensorStateConfigButtonSaveChanges: LoadingMaterialButton = rootView.findViewById(R.id.sensorStateConfigButtonSaveChanges) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.sensorStateConfigButtonSaveChanges)))
        val sensorStateConfigEntrySensorOperator: AlarmConfigEntrySelectionView = rootView.findViewById(R.id.sensorStateConfigEntrySensorOperator) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.sensorStateConfigEntrySensorOperator)))
        val sensorStateConfigEntrySensorTitle: AlarmConfigEntryMultiValueView = rootView.findViewById(R.id.sensorStateConfigEntrySensorTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.sensorStateConfigEntrySensorTitle)))
        val sensorStateConfigEntrySensorType: AlarmConfigEntrySelectionView = rootView.findViewById(R.id.sensorStateConfigEntrySensorType) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.sensorStateConfigEntrySensorType)))
        val sensorStateConfigEntrySensorValue: AlarmConfigEntrySelectionView = rootView.findViewById(R.id.sensorStateConfigEntrySensorValue) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.sensorStateConfigEntrySensorValue)))
        val sensorStateConfigEntryValueGreen: AlarmConfigEntryMultiValueView = rootView.findViewById(R.id.sensorStateConfigEntryValueGreen) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.sensorStateConfigEntryValueGreen)))
        val sensorStateConfigEntryValueRed: AlarmConfigEntryMultiValueView = rootView.findViewById(R.id.sensorStateConfigEntryValueRed) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.sensorStateConfigEntryValueRed)))
        // The layout root must be a ScrollView, else the cast throws; the views are passed in the
        // order of the binding's constructor.
        _binding = FragmentSensorStateConfigDetailConfigurationBinding(rootView as ScrollView,
            sensorStateConfigButtonDelete, sensorStateConfigButtonSaveChanges,
            sensorStateConfigEntrySensorOperator, sensorStateConfigEntrySensorTitle,
            sensorStateConfigEntrySensorType, sensorStateConfigEntrySensorValue,
            sensorStateConfigEntryValueGreen, sensorStateConfigEntryValueRed)
        // Same view as rootView, returned through the binding.
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // stops before the binding's views go away.
        viewModel.configuration.observe(viewLifecycleOwner, SensorStateConfigObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {

    }
}
