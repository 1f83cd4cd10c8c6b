/*
 * Reacts to the states of the read-all request. Loading is only logged. On success, the returned
 * notifications are merged through mergeSocketNotifications and the result replaces
 * serverNotifications. An error is logged and shown to the user as a snackbar.
 */
package app.notification.list

import android.content.Context
import androidx.lifecycle.Observer
import de.dalsavel.api.error.ErrorMessageProvider
import app.result.UiState
import de.dalsavel.components.notifications.NotificationListFragment
import de.dalsavel.shared.model.sensor.notification.Notification
import de.dalsavel.swms.R

class ReadAllObserver<T>(private val fragment: NotificationListFragment): Observer<T> {
    override fun onChanged(readAllResponse: T) {
        // Each emission is cast to UiState, so a value of any other type throws
        // ClassCastException.
        when (val readAllResp = readAllResponse as UiState<*>) {
            is UiState.Loading -> {
                fragment.getLogger().debug(
                    tag = fragment.logTag,
                    message = "sending read all notifications request"
                )
            }
            is UiState.Success<*> -> {
                fragment.getLogger().debug(
                    tag = fragment.logTag,
                    message = "read all notifications request successful, ${(readAllResp.data as List<*>).size} items where updated"
                )
                val updatedNotifications = fragment.viewModel.mergeSocketNotifications(readAllResp.data as List<Notification>)
                fragment.viewModel.serverNotifications.value = updatedNotifications
            }
            is UiState.Error -> {
                fragment.getLogger().warn(
                    tag = fragment.logTag,
                    message = "Error while setting all notifications read; message: ${readAllResp.message}"
                )
                // A detached fragment has no context, so the snackbar is skipped. Otherwise the
                // API's own message is preferred, with a fixed string as the fallback.
                val context: Context = fragment.context ?: return
                val errorMessage = ErrorMessageProvider.getApiMessage(context, readAllResp)
                    ?: fragment.getString(R.string.set_all_notifications_read_fail)
                fragment.feedbackPresenter.value.showSnackbar(errorMessage)
            }
        }
    }
}
