/*
 * Shows the sensor's notifications in a vertical list. The view is inflated and bound first, then
 * onViewCreated attaches an adapter whose clicks go to NotificationClickLambda and registers
 * observers on the view model's notification list and UI state. Those helpers reach the adapter
 * through the public adapter field, which is set to null when the view is destroyed.
 */
package app.sensor.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.FeedbackPresenter
import app.main.BaseFragment
import app.navigation.AppNavigator
import app.notification.list.NotificationListAdapter
import app.json.JsonParsingService
import app.sensor.SensorDetailViewModel
import de.dalsavel.databinding.FragmentSensorNotificationsBinding
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SensorNotificationsFragment : BaseFragment() {
    override val logTag: String = "city.sensor.details"
    var binding by autoCleared<FragmentSensorNotificationsBinding>()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same instance.
     */
    val viewModel: SensorDetailViewModel by sharedViewModel()
    val feedbackPresenter: FeedbackPresenter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(
            R.layout.fragment_sensor_notifications,
            container,
            false
        )

        binding = FragmentSensorNotificationsBinding.bind(root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycler = binding.sensorNotificationsRecycler
        recycler.layoutManager = LinearLayoutManager(context)
        adapter = NotificationListAdapter(NotificationClickLambda(this))
        recycler.adapter = adapter

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.notifications.observe(viewLifecycleOwner, NotificationListObserver(this))

        viewModel.uiState.observe(viewLifecycleOwner, NotificationStateObserver(this))
    }

    val navigator: AppNavigator by inject()
    val jsonParsingService: JsonParsingService by inject()

    var adapter: NotificationListAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }
}
