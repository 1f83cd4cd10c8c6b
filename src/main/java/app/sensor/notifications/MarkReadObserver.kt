package app.sensor.notifications

import androidx.lifecycle.Observer
import app.result.UiState

/**
 * Exists so the flow-backed LiveData has an active observer and runs the request, and its result
 * is ignored.
 */
class MarkReadObserver(private val fragment: SensorNotificationsFragment, private val notificationId: Int) : Observer<UiState<*>> {
    override fun onChanged(value: UiState<*>) {
        // we don't care if the server receives the read notification.
    }
}
