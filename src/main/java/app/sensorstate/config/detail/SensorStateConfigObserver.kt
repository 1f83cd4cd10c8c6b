/*
 * Loads a sensor-state indicator configuration into the detail fragment's view model and sets up
 * the screen's entries so they can edit it. onChanged first unpacks the red and green values by
 * runtime type into flag, text or number fields. It then fills the title, sensor type, property,
 * operator, red and green entries and attaches their callbacks. Each callback writes into the same
 * shared view model and then re-runs validate() to enable or disable the save button. The sensor
 * type choices arrive later through a SensorTypeListObserver registered here on the view's
 * lifecycle.
 */
package app.sensorstate.config.detail

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import de.dalsavel.swms.R
import androidx.lifecycle.Observer

class SensorStateConfigObserver(private val fragment: SensorStateConfigDetailFragment) :
    Observer<SensorStateIndicatorConfiguration> {
    /**
     * Each emission writes the view model, re-attaches the button and entry callbacks and
     * registers another SensorTypeListObserver.
     */
    override fun onChanged(config: SensorStateIndicatorConfiguration) {

        fragment.viewModel.let {

            val redValue = config.red
            val greenValue = config.green

            // Per colour, each check matches only its own runtime type, so e.g. red = 42.0 sets
            // only redNumber; a value of another class, such as an Int, sets none of the three,
            // and fields already set by an earlier emission are not cleared here.
            if (redValue is Boolean) {
                it.redFlag = redValue
            }
            if (greenValue is Boolean) {
                it.greenFlag = greenValue
            }
            if (redValue is String) {
                it.redText = redValue
            }
            if (greenValue is String) {
                it.greenText = greenValue
            }
            if (redValue is Double) {
                it.redNumber = redValue
            }
            if (greenValue is Double) {
                it.greenNumber = greenValue
            }

            it.title = config.title
            // The operator is held in the view model as its display string, not as the raw
            // operator value.
            it.operator = AlarmConfigOperator.getStringForOperator(config.operator)
            it.sensorProperty = config.sensorPropertyConfig
            it.sensorType = config.sensorTypeConfig

            // With displayName "Temperature" and propertyName "temp" this yields "Temperature
            // (temp)"; without a property config it yields " (null)", because a null in a string
            // template prints as "null".
            it.description = "${config.sensorPropertyConfig?.displayName ?: ""} " +
                    "(${config.sensorPropertyConfig?.propertyName})"
        }

        // Both buttons get listeners only while the fragment has a context; the delete handler
        // receives it.
        fragment.context?.let { context ->
            fragment._binding.sensorStateConfigButtonSaveChanges?.setOnClickListener(
                SaveClickListener(
                    fragment, config
                )
            )
            fragment._binding.sensorStateConfigButtonDelete?.setOnClickListener(
                DeleteClickListener(
                    fragment,
                    context, config
                )
            )
        }

        // configuration name entry
        fragment._binding.sensorStateConfigEntrySensorTitle?.apply {
            setPropertyType(SensorPropertyConfiguration.PropertyType.NOMINAL)
            setSelectedEntry(config.title)
            setTitle(fragment.getString(R.string.alarm_configuration_create_new_configuration_name_title))
            setActionCallback(TitleChangedHandler(fragment, config))
        }

        // sensor type entry
        fragment._binding.sensorStateConfigEntrySensorType?.apply {
            setTitle(fragment.getString(R.string.alarm_configuration_detail_configurations_entry_sensor_type_title))
            setSelectedEntry(config.sensorTypeConfig?.displayName)
            // The entries are cleared here; SensorTypeListObserver fills them once the sensorTypes
            // list is delivered.
            setSelectionEntries(null)
        }
        // Binding to viewLifecycleOwner stops delivery when the fragment's view is destroyed.
        fragment.viewModel.sensorTypes.observe(fragment.viewLifecycleOwner, SensorTypeListObserver(fragment))


        // sensor value entry
        fragment._binding.sensorStateConfigEntrySensorValue?.apply {
            setTitle(fragment.getString(R.string.alarm_configuration_detail_configurations_entry_sensor_value_title))
            setSelectedEntry(fragment.viewModel.description)
            setActionCallback { name, index ->
                val property = fragment.viewModel.sensorType?.sensorPropertyConfigs?.get(index)
                // The label is rebuilt in the same "displayName (propertyName)" format, so only a
                // pick that matches the current type's list is acted on; a new property can have a
                // different value type, so all six value fields are dropped.
                if ("${property?.displayName} (${property?.propertyName})" == name) {
                    fragment.viewModel.redText = null
                    fragment.viewModel.redFlag = null
                    fragment.viewModel.redNumber = null
                    fragment.viewModel.greenText = null
                    fragment.viewModel.greenFlag = null
                    fragment.viewModel.greenNumber = null
                    fragment.viewModel.sensorProperty = property
                    val type = property?.propertyType

                    // With a known property type, both value entries switch to it and lose their
                    // previous selection.
                    if (type != null) {
                        fragment._binding.sensorStateConfigEntryValueRed?.apply {
                            setPropertyType(type)
                            setSelectedEntry(null)
                        }
                        fragment._binding.sensorStateConfigEntryValueGreen?.apply {
                            setPropertyType(type)
                            setSelectedEntry(null)
                        }
                    }
                }
                // Validation runs after every pick, matched or not.
                fragment._binding.sensorStateConfigButtonSaveChanges?.isEnabled = fragment.viewModel.validate()
            }
        }


        // operator entry
        fragment._binding.sensorStateConfigEntrySensorOperator?.apply {
            setTitle(fragment.getString(R.string.alarm_configuration_detail_configurations_entry_operator_title))
            setSelectedEntry(AlarmConfigOperator.getStringForOperator(config.operator))
            setSelectionEntries(AlarmConfigOperator.getOperatorStringList())
            setActionCallback(OperatorChangedHandler(fragment, config))

        }

        // display red value
        val redType = when (config.red) {
            is Boolean -> SensorPropertyConfiguration.PropertyType.BOOLEAN
            is Number -> SensorPropertyConfiguration.PropertyType.NUMERIC
            is String -> SensorPropertyConfiguration.PropertyType.NOMINAL
            else -> SensorPropertyConfiguration.PropertyType.NOMINAL
        }

        // The red entry is typed from the runtime class of config.red: Boolean gives BOOLEAN, any
        // Number (Int as well as Double) gives NUMERIC, and String or null gives NOMINAL.
        fragment._binding.sensorStateConfigEntryValueRed?.apply {
            setPropertyType(redType)
            setSelectedEntry(config.red)
            setTitle(fragment.getString(R.string.sensor_state_configurations_value_title))
            // Red is labelled with the configured operator, and green below with the opposite
            // operator, so the two values describe complementary conditions.
            setValueDescription(AlarmConfigOperator.getStringForOperator(config.operator))
            setDescriptionImage(R.drawable.ic_baseline_warning_circle_24)
            // Each branch leaves at most one of the three red fields non-null, matching the
            // entry's current type, then re-validates.
            setActionCallback { value, isChecked, type ->
                when (type) {
                    SensorPropertyConfiguration.PropertyType.BOOLEAN -> {
                        fragment.viewModel.redFlag = isChecked
                        fragment.viewModel.redText = null
                        fragment.viewModel.redNumber = null
                        fragment._binding.sensorStateConfigButtonSaveChanges?.isEnabled =
                            fragment.viewModel.validate()
                    }
                    SensorPropertyConfiguration.PropertyType.NUMERIC -> {
                        fragment.viewModel.redFlag = null
                        fragment.viewModel.redText = null
                        // Unparseable input clears the number, e.g. "12.5" becomes 12.5 but "abc"
                        // becomes null.
                        fragment.viewModel.redNumber = value?.toDoubleOrNull()
                        fragment._binding.sensorStateConfigButtonSaveChanges?.isEnabled =
                            fragment.viewModel.validate()
                    }
                    else -> {
                        fragment.viewModel.redFlag = null
                        fragment.viewModel.redText = value
                        fragment.viewModel.redNumber = null
                        fragment._binding.sensorStateConfigButtonSaveChanges?.isEnabled =
                            fragment.viewModel.validate()
                    }
                }
            }
        }


        // display green value, typed after the red value
        val greenType = when (config.red) {
            is Boolean -> SensorPropertyConfiguration.PropertyType.BOOLEAN
            is Number -> SensorPropertyConfiguration.PropertyType.NUMERIC
            is String -> SensorPropertyConfiguration.PropertyType.NOMINAL
            else -> SensorPropertyConfiguration.PropertyType.NOMINAL
        }

        fragment._binding.sensorStateConfigEntryValueGreen?.apply {
            setPropertyType(greenType)
            setSelectedEntry(config.green)
            setTitle(fragment.getString(R.string.sensor_state_configurations_value_title))
            setValueDescription(AlarmConfigOperator.getOppositeOperatorString(config.operator))
            setDescriptionImage(R.drawable.ic_baseline_check_circle_24)

            // Mirrors the red callback, writing the green fields instead.
            setActionCallback { value, isChecked, type ->
                when (type) {
                    SensorPropertyConfiguration.PropertyType.BOOLEAN -> {
                        fragment.viewModel.greenFlag = isChecked
                        fragment.viewModel.greenText = null
                        fragment.viewModel.greenNumber = null
                        fragment._binding.sensorStateConfigButtonSaveChanges?.isEnabled =
                            fragment.viewModel.validate()
                    }
                    SensorPropertyConfiguration.PropertyType.NUMERIC -> {
                        fragment.viewModel.greenFlag = null
                        fragment.viewModel.greenText = null
                        fragment.viewModel.greenNumber = value?.toDoubleOrNull()
                        fragment._binding.sensorStateConfigButtonSaveChanges?.isEnabled =
                            fragment.viewModel.validate()
                    }
                    else -> {
                        fragment.viewModel.greenFlag = null
                        fragment.viewModel.greenText = value
                        fragment.viewModel.greenNumber = null
                        fragment._binding.sensorStateConfigButtonSaveChanges?.isEnabled =
                            fragment.viewModel.validate()
                    }
                }
            }
        }
    }
}
