/*
 * Reacts to each state of one configuration update, which SaveClickAction observes for the
 * configuration it sent. Loading only logs. Success confirms with a snackbar and navigates up out
 * of the screen. An error logs the message and shows a snackbar text. A null value is ignored.
 */
package app.sensorstate.config

import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.settings.sensorstateconfiguration.detail.SensorStateConfigDetailsFragment
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import de.dalsavel.swms.R

class ConfigUpdateObserver<T>(
    private val fragment: SensorStateConfigDetailsFragment,
    private val configuration: SensorStateIndicatorConfiguration
) : Observer<T> {

    override fun onChanged(t: T) {
        // Every emitted value must be a UiState or null, because any other type makes this cast
        // throw ClassCastException.
        when (val result = t as UiState<*>?) {
            is UiState.Loading -> {
                fragment.log.debug { "Sending update request for sensor state configuration ${configuration.id}" }
            }
            is UiState.Success<*> -> {
                fragment.log.debug { "Successfully updated sensor state configuration ${configuration.id}" }
                fragment.messenger.showSnackbarResource(
                        R.string.dialog_alarm_configuration_update_success)

                fragment.navigator.navigateUp()
            }
            is UiState.Error -> {
                fragment.log.warn { "Error while sending update request for " +
                        " sensor state configuration ${configuration.id}; message: ${result.message}" }
                // With no context, for example once the fragment is detached, only the warning is
                // logged and no snackbar appears.
                fragment.context?.let {
                    // The server's message is preferred; when the provider returns null, the
                    // generic update-failure string is shown instead.
                    val errorMessage = ErrorMessageProvider.getApiMessage(it,
                        result) ?: fragment.getString(R.string.dialog_alarm_configuration_update_fail)
                    fragment.messenger.showSnackbar(errorMessage)
                }
            }
            null -> Unit
        }
    }
}
