/*
 * Shows sensor group items in a recycler view and keeps its status view in step with them. After
 * the view is inflated, onViewCreated wires an adapter and click listener, builds the items once
 * from the view model and publishes them to its items LiveData. Two observers watch that LiveData
 * and both write the same status view: one shows success and submits the list, the other shows an
 * error when the list is null or empty. Socket events from the shared view model update the
 * repository's node tree.
 */
package app.sensorgroup.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.json.JsonParsingService
import app.feedback.FeedbackPresenter
import app.main.BaseFragment
import app.navigation.AppNavigator
import app.sensorgroup.ui.SensorGroupViewModel
import app.ui.decoration.ItemSpacingDecoration
import app.ui.decoration.ListDividerDecoration
import de.dalsavel.databinding.FragmentSensorGroupPageListBinding
import de.dalsavel.shared.util.autoCleared
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SensorGroupListFragment : BaseFragment() {

    override val logTag = "city.sensor.group"

    /**
     * The autoCleared delegate ties the binding to the view, so the observers may only read it
     * while the view exists.
     */
    private var _binding: FragmentSensorGroupPageListBinding by autoCleared()
    val binding: FragmentSensorGroupPageListBinding
        get() = _binding

    /**
     * Public so the listener and observers, which get only the fragment, can reach these services.
     */
    val feedbackPresenter by inject<FeedbackPresenter>()
    val navigator by inject<AppNavigator>()
    private val jsonParsingService by inject<JsonParsingService>()

    val viewModel by viewModel<SensorGroupListViewModel>()
    private val sensorGroupViewModel by sharedViewModel<SensorGroupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSensorGroupPageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SensorGroupListFragment.context)
            // Without an animator, submitList swaps rows without change animations.
            itemAnimator = null

            // The adapter and list observer are only set up when a context exists.
            this@SensorGroupListFragment.context?.let {
                addItemDecoration(ListDividerDecoration(it))
                addItemDecoration(ItemSpacingDecoration(top = 1, bottom = 1))

                val listener = NodeSelectionListener(this@SensorGroupListFragment)
                val adapter = SensorGroupAdapter(listener)
                this.adapter = adapter
                viewModel.items.observe(viewLifecycleOwner, SensorGroupListObserver(this@SensorGroupListFragment, adapter))
            }
        }

        // Build the list items and publish them
        val items = viewModel.buildItems()
        // Setting value needs the main thread; observers get it once the view lifecycle starts.
        viewModel.items.value = items

        sensorGroupViewModel.sensorGroupEvents.observe(viewLifecycleOwner, SensorGroupNodeObserver(this))

        viewModel.items.observe(viewLifecycleOwner, EmptyStateObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {
        // No views to release here
    }
}
