/*
 * Turns the view model's UI state into on-screen feedback for the notification list. Loading sets
 * a loading status only when no notifications are present yet, success stores the data and
 * confirms with a snackbar, and an error always shows a snackbar but sets an error status only
 * when no notifications are present.
 */
package app.sensor.notifications

import androidx.lifecycle.Observer
import app.notification.list.ListItem
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R

class NotificationStateObserver(private val fragment: SensorNotificationsFragment) : Observer<UiState<List<ListItem>>> {
    override fun onChanged(state: UiState<List<ListItem>>) {
        val viewModel = fragment.viewModel

        when (state) {
            is UiState.Loading -> {
                //only show loading status view, if currentNotifications is not already present or notifications list is empty
                val notificationsEmpty = viewModel.currentNotifications().isNullOrEmpty()
                // With notifications already present the status view is left as it is while
                // reloading.
                if (viewModel.currentNotifications() == null || notificationsEmpty) {
                    fragment.binding.sensorNotificationsStatusView.status = StatusView.Status.Loading(fragment.getString(R.string.feedback_status_loading_title))
                }
            }
            is UiState.Success -> {
                // Writing the data into notifications triggers the list observer the fragment
                // registers, which fills the adapter.
                viewModel.notifications.value = state.data
                fragment.binding.sensorNotificationsStatusView.status = StatusView.Status.Success()
                fragment.feedbackPresenter.showSnackbarResource(R.string.notification_success_message)
            }
            is UiState.Error -> {
                //always show a snack bar, and additionally:
                //show error status view if currentNotifications are null or empty despite the failed request for notifications
                fragment.context?.let { context ->
                    val errorMessageDetails = ErrorMessageProvider.getApiMessage(context, state)
                    // When the fragment has no context none of this runs; a null API message falls
                    // back to the generic failure text.
                    fragment.feedbackPresenter.showSnackbar(errorMessageDetails ?: fragment.getString(R.string.sensor_notification_detail_title_notification_fail_title_generic))
                    if (viewModel.currentNotifications().isNullOrEmpty()) {
                        fragment.binding.sensorNotificationsStatusView.status = StatusView.Status.Error(message = fragment.getString(R.string.feedback_status_error_title))
                    }
                }
            }
        }
    }
}
