/*
 * Builds the notification list screen. onViewCreated gives the toolbar a filter button and an
 * extra read-all icon, both backed by NotificationListAction objects built with codes 0 and 1 and
 * this fragment. It sets up the RecyclerView with a NotificationListAdapter whose clicks go to
 * NotificationClickAction, and it starts the status view in an error state. Three observers, each
 * given this fragment, are tied to the view lifecycle: notification items from this fragment's
 * view model, notification events from the activity-scoped SensorGroupViewModel, and sensor types
 * from the repository flow. The binding, adapter and view models are public, so the helpers that
 * get the fragment can reach them.
 */
package de.dalsavel.components.notifications

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.shared.util.logDebug
import de.dalsavel.databinding.ViewToolbarMainBinding
import de.dalsavel.databinding.FragmentNotificationListBinding
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R
import app.main.BaseFragment
import app.notification.list.NotificationClickAction
import app.notification.list.NotificationListAdapter
import app.notification.list.NotificationListObserver
import app.notification.list.NotificationListViewModel
import app.notification.list.SensorTypesObserver
import app.notification.list.SocketNotificationObserver
import app.navigation.AppNavigator
import app.feedback.FeedbackPresenter
import app.ui.click.FunctionClickListener
import app.sensorgroup.ui.SensorGroupViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment containing the notification list
 */
class NotificationListFragment :
    BaseFragment() {
    private var _binding: FragmentNotificationListBinding by autoCleared()
    val binding get() = _binding
    /**
     * Koin's inject returns a Lazy, so the presenter is resolved only when value is first read.
     */
    @JvmField val feedbackPresenter = inject<FeedbackPresenter>()
    /**
     * Also a Lazy, holding an AppNavigator; it is resolved on first access to value.
     */
    val repository = inject<AppNavigator>()
    /**
     * Null until onViewCreated sets it; nothing in this class clears it again.
     */
    var adapter: NotificationListAdapter? = null
    /**
     * Scoped to the hosting activity, so its notificationEvents are shared with other fragments of
     * that activity.
     */
    private val activityViewModel: SensorGroupViewModel by sharedViewModel()
    val viewModel: NotificationListViewModel by viewModel()

    override val logTag = "city.notifications.list"

    /** The list's helpers log under the tag they pass. */
    fun getLogger() = TaggedLog

    /**
     * debug goes through the shared logDebug helper, while warn writes straight to Log.w.
     */
    object TaggedLog {
        fun debug(tag: String, message: String) = logDebug(tag, message)
        fun warn(tag: String, message: String) = Log.w(tag, message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentNotificationListBinding.inflate(inflater, container, false).let { binding ->
            this._binding = binding
            binding.root
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        _binding.toolbar.apply {
            setPageTitle(R.string.notification_list_page_title)
            showActionButton(
                R.string.accessibility_message_filter_notifications,
                R.drawable.ic_filter_24pt,
                NotificationListAction(0, this@NotificationListFragment)
            )
            // NotificationListAction is used as a () -> Unit here; code 1 drives the read-all
            // icon, and code 0 above is the filter button's handler.
            val onReadAllClick: () -> Unit = NotificationListAction(1, this@NotificationListFragment)
            // optional toolbar action: mark all notifications as read
            val binding = ViewToolbarMainBinding.bind(getChildAt(0))
            binding.optionalActionIcon.visibility = View.VISIBLE
            binding.optionalActionIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_check_square_24pt)
            )
            binding.optionalActionIcon.contentDescription =
                context.getString(R.string.set_all_notifications_read_button)
            binding.optionalActionIcon.setOnClickListener(FunctionClickListener(onReadAllClick))
        }

        _binding.list.apply {
            layoutManager = LinearLayoutManager(this@NotificationListFragment.context)
            // The same adapter instance goes to the RecyclerView and to the fragment's adapter
            // field, so helpers holding the fragment can update the shown list.
            adapter = NotificationListAdapter(
                NotificationClickAction(this@NotificationListFragment)
            ).also { this@NotificationListFragment.adapter = it }
        }

        // Show status view
        _binding.statusView.apply {
            // The status view starts in this error state until an observer changes it.
            val errorStatus = StatusView.Status.Error(
                title = getString(R.string.sensorgroup_no_sensorgroups_available_title),
            )
            status = errorStatus
        }

        // Each observer is bound to viewLifecycleOwner, so LiveData removes it when the view is
        // destroyed and re-adds a new one on the next onViewCreated.
        viewModel.notificationItems.observe(viewLifecycleOwner, NotificationListObserver(this))
        activityViewModel.notificationEvents.observe(
            viewLifecycleOwner,
            SocketNotificationObserver(this)
        )
        // asLiveData collects the sensor-type flow only while the observer is active, and stops
        // collecting once the view lifecycle ends.
        viewModel.sensorRepository.getAllSensorTypes().asLiveData()
            .observe(viewLifecycleOwner, SensorTypesObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() = Unit
}
