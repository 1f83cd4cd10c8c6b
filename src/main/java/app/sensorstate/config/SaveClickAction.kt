/*
 * Saves the view model's current configuration when invoked and watches the result with
 * ConfigUpdateObserver for as long as the fragment's view lives.
 */
package app.sensorstate.config

import de.dalsavel.components.settings.sensorstateconfiguration.detail.SensorStateConfigDetailsFragment

class SaveClickAction(private val fragment: SensorStateConfigDetailsFragment, title: String) : () -> Unit {

    override fun invoke() {
        // With no configuration loaded the click does nothing; otherwise each click calls
        // updateConfiguration again and adds another observer.
        fragment.viewModel.configuration.value?.let { configuration ->
            fragment.viewModel.updateConfiguration(configuration)
                .observe(fragment.viewLifecycleOwner, ConfigUpdateObserver(fragment, configuration))
        }
    }
}
