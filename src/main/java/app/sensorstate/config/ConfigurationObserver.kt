package app.sensorstate.config

import androidx.lifecycle.Observer
import de.dalsavel.components.settings.sensorstateconfiguration.detail.SensorStateConfigDetailsFragment
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import de.dalsavel.swms.R

/**
 * Sets up the toolbar, tabs and pager once a configuration is available.
 */
class ConfigurationObserver<T>(private val fragment: SensorStateConfigDetailsFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val configuration = t as SensorStateIndicatorConfiguration

        with(fragment) {
            val configurationTitle = configuration.title
            _binding.toolbar.setPageTitle(configurationTitle)
            // Enabled at first; SaveEnabledObserver then follows validity.
            _binding.toolbar.setIsEnabled(true)
            _binding.toolbar.showSecondaryButton(R.string.save,
                    SaveClickAction(fragment, configurationTitle))
            // Tabs and pages are set up once; the server's copy of the configuration that follows
            // the argument's would otherwise stack listeners and recreate the pages.
            if (_binding.alarmConfigDetailViewPager.adapter != null) return

            viewModel.validity.observe(viewLifecycleOwner, SaveEnabledObserver(fragment))

            // The listener is added before check(), so the initial selection also goes through it.
            _binding.sensorStateConfigDetailToggleButtonGroup.addOnButtonCheckedListener(TabSelectionListener(fragment))
            _binding.sensorStateConfigDetailToggleButtonGroup.check(viewModel.tabIds[0])

            _binding.alarmConfigDetailViewPager.adapter = SensorStateConfigPagerAdapter(fragment)
            // Swiping is disabled, so pages change only through the toggle buttons.
            _binding.alarmConfigDetailViewPager.isUserInputEnabled = false
        }
    }
}
