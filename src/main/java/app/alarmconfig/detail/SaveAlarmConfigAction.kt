/*
 * Runs as a plain function that sends the configuration held in alarmConfigLiveData through
 * updateAlarmConfig and attaches an AlarmConfigUpdateObserver for the result.
 */
package app.alarmconfig.detail

import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment

/**
 * Sends the currently shown alarm configuration as an update request.
 */
internal class SaveAlarmConfigAction(
        private val fragment: AlarmConfigDetailFragment,
        private val title: String
) : () -> Unit {

    override fun invoke() {
        // Nothing is sent while the LiveData is null, for example before the details fetch
        // succeeds. Each call starts a new request with its own observer, bound to the view's
        // lifecycle.
        fragment.viewModel.alarmConfigLiveData.value?.let { configuration ->
            fragment.viewModel.updateAlarmConfig(configuration)
                    .observe(
                            fragment.viewLifecycleOwner,
                            AlarmConfigUpdateObserver(fragment, configuration)
                    )
        }

    }

}
