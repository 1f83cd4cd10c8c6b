/*
 * Copies each validity value from the view model onto the toolbar's save button, logging it before
 * enabling or disabling the button.
 */
package app.sensorstate.config

import androidx.lifecycle.Observer
import de.dalsavel.components.settings.sensorstateconfiguration.detail.SensorStateConfigDetailsFragment

class SaveEnabledObserver<T>(private val fragment: SensorStateConfigDetailsFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast is non-nullable, so a null value throws here.
        val inputValidAndSaveButtonEnabled = t as Boolean
        fragment.log.debug { "Input valid and save button available: $inputValidAndSaveButtonEnabled" }
        // Overrides the enabled state that ConfigurationObserver sets first.
        fragment._binding.toolbar.setIsEnabled(inputValidAndSaveButtonEnabled)
    }
}
