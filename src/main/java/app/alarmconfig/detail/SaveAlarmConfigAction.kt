package app.alarmconfig.detail

import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment

/**
 * Sends the currently shown alarm configuration as an update request.
 */
internal class SaveAlarmConfigAction(
        private val settingsFragment: AlarmConfigDetailFragment,
        private val alarmConfigurationDetailFragment: String
) : () -> Unit {

    /**
     * Does nothing while no details are loaded. Each call attaches a new update observer for the
     * same configuration instance that is sent.
     */
    override fun invoke() {
        settingsFragment.viewModel.alarmConfigLiveData.value?.let { configuration ->
            settingsFragment.viewModel.updateAlarmConfig(configuration)
                    .observe(
                            settingsFragment.viewLifecycleOwner,
                            AlarmConfigUpdateObserver(settingsFragment, configuration)
                    )
        }

    }

}
