package app.sensorgroup.list

import androidx.lifecycle.Observer
import de.dalsavel.shared.model.socket.SocketMessage
import de.dalsavel.swms.R

/**
 * Observe the sensor group nodes coming from the socket. If any,
 * update the node tree data.
 *
 * @param fragment The fragment whose view model and feedback service are used.
 */
class SensorGroupNodeObserver(private val fragment: SensorGroupListFragment) : Observer<SocketMessage.SensorGroupNodeSocketMessageObject> {

    override fun onChanged(message: SocketMessage.SensorGroupNodeSocketMessageObject?) {
        // A null message or null payload is ignored and shows no snackbar.
        message?.payload?.let { sensorGroupNode ->
            with(fragment.viewModel) {
                // The tree is updated before the snackbar. A newly registered observer receives
                // the last message, so each new view reapplies it.
                sensorRepository.updateSensorGroupNodeInTree(sensorGroupNode)
            }

            // Display success message
            fragment.feedbackPresenter.showSnackbarResource(R.string.sensorgroup_success_message)
        }
    }
}
