/*
 * Reacts to the result of saving a new alarm configuration. On success it shows a confirmation
 * snackbar and navigates up. On error it shows the API's message if there is one, and a generic
 * failure text otherwise. Loading states are ignored.
 */
package app.core.ui.settings.alarms.create

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.settings.alarmconfiguration.newconfiguration.CreateNewAlarmConfigFragment
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.swms.R

class CreateAlarmConfigObserver<T>(private val fragment: CreateNewAlarmConfigFragment) : Observer<T> {

    override fun onChanged(result: T) {
        // In the Error branch, a fragment with no context makes onChanged return before any
        // snackbar appears. So a failure reported after the fragment is detached is silently
        // dropped.
        when (val state = result as UiState<AlarmConfiguration>) {
            is UiState.Loading -> { // don't do anything
            }
            is UiState.Success -> {
                fragment.feedbackPresenter.showSnackbarResource(R.string.dialog_alarm_configuration_update_success)
                fragment.navigator.navigateUp()
            }
            is UiState.Error -> {
                // fall back to a generic message if the API gave none
                ErrorMessageProvider.getApiMessage(
                    fragment.context ?: return, state
                )?.let { errorMessage -> fragment.feedbackPresenter.showSnackbar(errorMessage) } ?: fragment.feedbackPresenter.showSnackbar(fragment.getString(R.string.dialog_alarm_configuration_update_fail))
            }
        }
    }
}
