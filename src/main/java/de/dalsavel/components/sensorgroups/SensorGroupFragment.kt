/*
 * Hosts the sensor group screen. It inflates the root layout, registers a back-press callback kept
 * in the activity-shared view model, and wires toolbar, visibility, tab and navigation observers
 * to that model's LiveData. The toggle button group and a non-swipeable pager together switch
 * between pages. The back callback follows the fragment's lifecycle: it is enabled in onResume,
 * disabled in onPause, and removed and nulled in onDestroyView, so each new view registers a fresh
 * one.
 */
package de.dalsavel.components.sensorgroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.BaseFragment
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import app.sensorgroup.ui.ListTabObserver
import app.sensorgroup.ui.SensorGroupBackCallback
import app.sensorgroup.ui.SensorGroupPagerAdapter
import app.sensorgroup.ui.SensorGroupViewModel
import app.sensorgroup.ui.TabSelectedListener
import app.sensorgroup.ui.ToggleVisibilityObserver
import app.sensorgroup.ui.ToolbarObserver
import app.sensors.map.SensorGroupMapViewModel
import de.dalsavel.databinding.FragmentSensorGroupRootBinding
import de.dalsavel.swms.R
import de.dalsavel.shared.util.autoCleared
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SensorGroupFragment : BaseFragment() {

    val TAG = "city.sensor.group"

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must be set before onViewCreated
     * runs.
     */
    var binding by autoCleared<FragmentSensorGroupRootBinding>()

    private val feedbackPresenter: FeedbackPresenter by inject()
    val navigator: AppNavigator by inject()

    /**
     * Scoped to the activity, so the back callback and selected group stored here outlive this
     * fragment's view.
     */
    val viewModel: SensorGroupViewModel by sharedViewModel()

    /**
     * Scoped to this fragment, unlike viewModel.
     */
    val mapViewModel: SensorGroupMapViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val v = inflater.inflate(R.layout.fragment_sensor_group_root, container, false)
        binding = FragmentSensorGroupRootBinding.bind(v)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While the fragment is paused, back presses reach other dispatcher callbacks instead;
        // onResume turns this one back on.
        viewModel.backCallback?.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.backCallback?.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The callback lives in the view model; onDestroyView removes it, so each view (and
        // each fragment after a configuration change) registers its own.
        if (viewModel.backCallback == null) {
            viewModel.backCallback = SensorGroupBackCallback(this, true)
        }

        // The value cannot be null here because the branch above assigns it. This dispatcher
        // registration is not tied to a lifecycle owner, which is why onDestroyView has to remove
        // it explicitly.
        activity?.onBackPressedDispatcher?.addCallback(viewModel.backCallback!!)

        binding.toolbar.setPageTitle(R.string.app_name)

        // Observe selected group
        viewModel.selectedGroup.observe(viewLifecycleOwner, ToolbarObserver(this))
        // Both observers are registered on the same LiveData, so each one receives every
        // selected-group update.
        viewModel.selectedGroup.observe(viewLifecycleOwner, ToggleVisibilityObserver(this))

        binding.toggleButtonGroup.addOnButtonCheckedListener(TabSelectedListener(this))
        // Button checks go to TabSelectedListener, and changes to navigationFlow go to
        // ListTabObserver.
        viewModel.navigationFlow.observe(viewLifecycleOwner, ListTabObserver(this))

        // Set up the ViewPager with adapter and other settings
        binding.viewPager.adapter = SensorGroupPagerAdapter(this)
        // Swiping is off, so the page only changes through code such as the toggle group handlers.
        binding.viewPager.isUserInputEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback and then clearing it means the next onViewCreated takes the null
        // branch and registers a new callback.
        viewModel.backCallback?.remove()
        viewModel.backCallback = null
    }

    override fun releaseViews() {

    }

}
