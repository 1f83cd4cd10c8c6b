package app.alarmconfig.detail

import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

/**
 * will get called when a predefined sensor type got selected. This function must set the according sensor type and property
 */
internal class SensorTypeSelectedHandler(
    private val observer: SensorTypeListObserver,
    private val sensorTypes: List<SensorTypeConfiguration>
) : Function2<String, Int, Unit> {

    override fun invoke(value: String, index: Int) {
        // Acts only if the entry at index still has this name. The shown list drops types without
        // a displayName, and so does sensorTypes.
        if (sensorTypes[index].displayName == value) {
            val sensorType = sensorTypes[index]
            val properties = sensorType.sensorPropertyConfigs
            observer.fragment.viewModel.sensorType = sensorType
            // if the selected sensor type changes,
            // -> the sensor command properties must be reloaded, also the property values
            observer.fragment.viewModel.doubleValue = null
            observer.fragment.viewModel.value = null
            observer.fragment.viewModel.booleanValue = null
            observer.fragment.viewModel.sensorProperty = null
            // Each entry reads "displayName (propertyName)", e.g. "Level (lvl)". A type with null
            // properties passes null entries.
            observer.fragment.binding.sensorPropertySelection
                .setSelectionEntries(properties?.map { "${it.displayName} (${it.propertyName})" })

            observer.fragment.binding.sensorPropertySelection.setSelectedEntry(null)
            observer.fragment.binding.multiValueSelection.apply {
                setPropertyType(null)
                setSelectedEntry(null)
            }
        }
        // Runs even when the name check fails.
        observer.fragment.binding.buttonSaveChanges.isEnabled = observer.fragment.viewModel.isFormValid()
    }
}
