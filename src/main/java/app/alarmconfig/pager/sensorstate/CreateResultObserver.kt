/*
 * Turns each UiState from the create request in CreateSensorStateFragment into changes to the
 * form's apply button, a snackbar and navigation. Loading sets the button's loading flag. Success
 * clears the flag, shows a confirmation and navigates up. Error shows the API message, or a
 * generic failure text, and clears the flag.
 */
package app.alarmconfig.pager.sensorstate

import android.util.Log
import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.swms.R

class CreateResultObserver<T>(private val fragment: CreateSensorStateFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // A value that is not a UiState throws ClassCastException here, because T only serves to
        // satisfy Observer.
        val uiState = t as UiState<*>
        when (uiState) {
            is UiState.Loading -> {
                Log.d(fragment.TAG, "Sending create request for sensor state configuration")
                fragment.getBinding().createSensorStateConfigButtonApplyNewConfiguration.apply {
                    loading = true
                }
            }
            is UiState.Success -> {
                Log.d(
                    fragment.TAG,
                    "Successfully created sensor state configuration, jumping back to alarm config list"
                )
                fragment.getBinding().createSensorStateConfigButtonApplyNewConfiguration.apply {
                    loading = false
                }
                fragment.feedbackPresenter.showSnackbarResource(R.string.dialog_alarm_configuration_update_success)
                fragment.navigator.navigateUp()
            }
            is UiState.Error -> {
                Log.e(
                    fragment.TAG,
                    "Error while sending create request for  sensor state configuration; message: ${uiState.message}"
                )
                // When the fragment has no context, nothing in this block runs, so the snackbar is
                // skipped and the loading flag is not cleared. When getApiMessage returns null,
                // the generic failure string is shown instead.
                fragment.context?.let { context ->
                    fragment.feedbackPresenter.showSnackbar(
                        ErrorMessageProvider.getApiMessage(
                            context,
                            uiState
                        ) ?: fragment.getString(R.string.dialog_alarm_configuration_update_fail)
                    )
                    fragment.getBinding()
                        .createSensorStateConfigButtonApplyNewConfiguration.apply {
                            loading = false
                        }
                }
            }
        }
    }
}
