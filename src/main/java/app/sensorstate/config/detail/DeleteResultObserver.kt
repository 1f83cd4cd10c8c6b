/*
 * Maps delete request states onto the detail screen: loading puts the delete button in its loading
 * state. Success ends that state, shows a snackbar and navigates up to the list, while an error
 * shows a snackbar and leaves the screen editable. Other states are ignored.
 */
package app.sensorstate.config.detail

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.shared.util.logDebug
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.swms.R

class DeleteResultObserver<T>(private val fragment: SensorStateConfigDetailFragment) : Observer<T> {

    override fun onChanged(uiState: T) {
        when (uiState) {
            is UiState.Loading -> {
                logDebug(fragment.logTag, "Sending delete sensor state configuration request")
                fragment._binding.sensorStateConfigButtonDelete.loading = true
            }

            is UiState.Success<*> -> {
                logDebug(fragment.logTag, "Successfully deleted sensor state configuration, jump back to configuration list")
                fragment._binding.sensorStateConfigButtonDelete.loading = false
                fragment.dialogService.showSnackbarResource(R.string.dialog_alarm_configuration_delete_success)
                fragment.listNavigator.navigateUp()
            }

            is UiState.Error -> {
                logDebug(
                    fragment.logTag,
                    "Error while sending delete sensor state config request, data can still be edited; message: ${uiState.message}"
                )
                // Only runs with a context attached; then the snackbar uses the API's error text
                // if ErrorMessageProvider finds one, else the generic delete-fail string, and the
                // button leaves its loading state.
                fragment.context?.let {
                    fragment.dialogService.showSnackbar(
                        ErrorMessageProvider.getApiMessage(it, uiState)
                            ?: fragment.getString(R.string.dialog_alarm_configuration_delete_fail)
                    )
                    fragment._binding.sensorStateConfigButtonDelete.loading = false
                }
            }
        }
    }
}
