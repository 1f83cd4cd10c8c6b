/*
 * Reacts to a new operator choice: it records the name in the view model and enables or disables
 * save from validate(). It then relabels the value rows so red shows the chosen operator and green
 * its opposite from AlarmConfigOperator.
 */
package app.sensorstate.config.detail

import de.dalsavel.shared.util.logDebug
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

class OperatorChangedHandler(
    private val fragment: SensorStateConfigDetailFragment,
    private val configuration: SensorStateIndicatorConfiguration
) : (String, Int) -> Unit {

    override fun invoke(name: String, index: Int) {
        logDebug(fragment.logTag, "New operator selected: $name")
        fragment.viewModel.operator = name
        fragment._binding.sensorStateConfigButtonSaveChanges.isEnabled = fragment.viewModel.validate()

        // Parsed back from the name only to look up the opposite for the green row.
        val operator = AlarmConfigOperator.getOperatorForString(name)
        // display correct updated default value
        fragment._binding.sensorStateConfigEntryValueRed.setValueDescription(
            name
        )
        fragment._binding.sensorStateConfigEntryValueGreen
            .setValueDescription(AlarmConfigOperator.getOppositeOperatorString(operator))
    }
}
