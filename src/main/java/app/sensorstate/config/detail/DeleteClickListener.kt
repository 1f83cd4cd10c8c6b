/*
 * Asks for confirmation before deleting one sensor state configuration. On confirm it sends the
 * delete request and observes the result with DeleteResultObserver. That observation is bound to
 * the fragment's view lifecycle, so it stops when the view is destroyed; cancelling runs a no-op
 * action.
 */
package app.sensorstate.config.detail

import android.content.Context
import android.view.View
import androidx.lifecycle.asLiveData
import app.repository.deleteSensorStateConfiguration
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import de.dalsavel.swms.R

class DeleteClickListener(
    private val fragment: SensorStateConfigDetailFragment,
    private val context: Context,
    private val configuration: SensorStateIndicatorConfiguration
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.dialogService.showFeedbackDialog(
            context,
            title = null,
            message = fragment.getString(R.string.dialog_alarm_configuration_delete),
            positiveText = fragment.getString(R.string.dialog_sensor_update__button_accept),
            positiveAction = {
                fragment.viewModel.settingsRepository.deleteSensorStateConfiguration(
                    configuration.id
                ).asLiveData().observe(
                    fragment.viewLifecycleOwner,
                    DeleteResultObserver(fragment)
                )
            },
            negativeText = fragment.getString(R.string.dialog_sensor_update__button_cancel),
            negativeAction = EmptyAction
        )
    }

    /**
     * Negative action that does nothing, so cancelling leaves the configuration untouched.
     */
    private object EmptyAction : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }
}
