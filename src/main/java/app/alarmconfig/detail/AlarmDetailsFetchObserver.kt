/*
 * Handles the states of a details fetch for one alarm configuration. An error becomes a snackbar,
 * loading is logged, and success pushes the fetched data into the view model's
 * alarmConfigLiveData. alarmId may be null and is used only in log text.
 */
package app.alarmconfig.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment
import de.dalsavel.swms.R

internal class AlarmDetailsFetchObserver<T>(
        private val fragment: AlarmConfigDetailFragment,
        private val alarmId: Int?
) : Observer<T> {

    override fun onChanged(alarmDetailsResult: T) {
        if (alarmDetailsResult is UiState.Error) {
            fragment.log.error { "Error while fetching alarm configuration details for id: $alarmId; message: ${alarmDetailsResult.message}" }
            // Returns without a snackbar when the fragment has no context.
            val errorMessage = fragment.context?.let {
                ErrorMessageProvider.getApiMessage(it, alarmDetailsResult)
                        ?: fragment.getString(R.string.dialog_alarm_configuration_fetch_details_fail_generic)
            } ?: return
            fragment.feedbackService.showSnackbar(errorMessage)
        } else if (alarmDetailsResult is UiState.Loading) {
            fragment.log.debug { "Fetching alarm configuration details for id $alarmId" }
        } else if (alarmDetailsResult is UiState.Success<*>) {
            // The cast to MutableLiveData<Any?> lets the untyped Success payload be assigned. This
            // value is what SaveAlarmConfigAction later reads and sends as the update.
            fragment.log.debug { "Successfully fetched alarm configuration details for id $alarmId" }
            (fragment.viewModel.alarmConfigLiveData as MutableLiveData<Any?>).value =
                    alarmDetailsResult.data
        }
    }

}
