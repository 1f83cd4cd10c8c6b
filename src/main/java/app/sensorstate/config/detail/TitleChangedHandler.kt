/*
 * Handles edits of the title field on the sensor state configuration detail screen. It has the
 * three-argument shape of the change callback, but only the text argument is used.
 */
package app.sensorstate.config.detail

import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

/**
 * Every edit of the title entry lands here.
 */
class TitleChangedHandler(
    private val fragment: SensorStateConfigDetailFragment,
    private val configuration: SensorStateIndicatorConfiguration
) : (String?, Boolean?, SensorPropertyConfiguration.PropertyType?) -> Unit {

    override fun invoke(
        value: String?,
        booleanValue: Boolean?,
        propertyType: SensorPropertyConfiguration.PropertyType?
    ) {
        // The value becomes the title. A blank title makes validate() fail, which disables Save.
        fragment.viewModel.title = value
        // Save is checked again on each edit, so its enabled state follows the latest title.
        fragment._binding.sensorStateConfigButtonSaveChanges.isEnabled = fragment.viewModel.validate()
    }
}
