package app.alarmconfig.detail

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration

/**
 * will get called when a predefined property value got selected. This function must set the according property value
 */
internal class PropertyValueChangedHandler(
    private val fragment: AlarmConfigDetailConfigurationFragment,
    configuration: AlarmConfiguration
) :
    Function3<String?, Boolean?, SensorPropertyConfiguration.PropertyType?, Unit> {

    /**
     * Keeps exactly one of boolValue, doubleValue and stringValue set to match propertyType, then
     * re-checks whether saving is allowed.
     */
    override fun invoke(
        textValue: String?,
        boolValue: Boolean?,
        propertyType: SensorPropertyConfiguration.PropertyType?
    ) {
        // A null propertyType, or any type other than BOOLEAN and NUMERIC, falls through to the
        // string branch.
        when (propertyType) {
            SensorPropertyConfiguration.PropertyType.BOOLEAN -> {
                fragment.viewModel.booleanValue = boolValue
                fragment.viewModel.value = null
                fragment.viewModel.doubleValue = null

                fragment.binding.buttonSaveChanges.isEnabled = fragment.viewModel.isFormValid()
            }
            SensorPropertyConfiguration.PropertyType.NUMERIC -> {
                fragment.viewModel.booleanValue = null
                fragment.viewModel.value = null
                // Empty or non-numeric text, like null text, leaves
                // doubleValue null.
                fragment.viewModel.doubleValue = textValue?.toDoubleOrNull()

                fragment.binding.buttonSaveChanges.isEnabled = fragment.viewModel.isFormValid()
            }
            else -> {
                fragment.viewModel.booleanValue = null
                fragment.viewModel.value = textValue
                fragment.viewModel.doubleValue = null

                fragment.binding.buttonSaveChanges.isEnabled = fragment.viewModel.isFormValid()
            }
        }

    }
}
