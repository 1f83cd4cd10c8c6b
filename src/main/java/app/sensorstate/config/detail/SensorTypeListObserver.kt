/*
 * Fills the sensor type picker and handles a pick from it. Only types with a display name are
 * shown, and the filtered list is captured by the callback, so a picked index is resolved against
 * that list. On a matching pick, the type is stored in the view model and everything derived from
 * the previous type is reset: the property, description and both colour values. The property
 * picker is then refilled with "displayName (propertyName)" labels, and both value entries are
 * left untyped. The save button is re-validated after every pick.
 */
package app.sensorstate.config.detail

import de.dalsavel.shared.model.sensor.SensorTypeConfiguration
import androidx.lifecycle.Observer

class SensorTypeListObserver(private val fragment: SensorStateConfigDetailFragment) :
    Observer<List<SensorTypeConfiguration>> {
    override fun onChanged(allSensorTypes: List<SensorTypeConfiguration>) {
        val sensorTypes = allSensorTypes.filter { it.displayName != null }
        fragment._binding.sensorStateConfigEntrySensorType?.let { sensorTypeEntry ->
            sensorTypeEntry.setSelectionEntries(sensorTypes.mapNotNull {
                // Types without a display name are left out, so a list position can point at a
                // different entry of allSensorTypes, never of sensorTypes.
                it.displayName
            })
            sensorTypeEntry.setActionCallback { name, index ->
                if (sensorTypes[index].displayName == name) {
                    val sensorType = sensorTypes[index]
                    val sensorProperties = sensorType.sensorPropertyConfigs
                    fragment.viewModel.sensorType = sensorType

                    // a new sensor type invalidates the selected property and both values
                    fragment.viewModel.redNumber = null
                    fragment.viewModel.redText = null
                    fragment.viewModel.redFlag = null
                    fragment.viewModel.greenNumber = null
                    fragment.viewModel.greenText = null
                    fragment.viewModel.greenFlag = null

                    // The description is built from the property, so it is cleared with it.
                    fragment.viewModel.description = null
                    fragment.viewModel.sensorProperty = null
                    fragment._binding.sensorStateConfigEntrySensorValue?.let { sensorPropertyType ->
                        sensorPropertyType.setSelectionEntries(sensorProperties?.map { "${it.displayName} (${it.propertyName})" })
                        sensorPropertyType.setSelectedEntry(null)
                    }

                    fragment._binding.sensorStateConfigEntryValueRed?.let {
                        // A null type leaves the value entries untyped until a property is chosen.
                        it.setPropertyType(null)
                        it.setSelectedEntry(null)
                    }
                    fragment._binding.sensorStateConfigEntryValueGreen?.let {
                        it.setPropertyType(null)
                        it.setSelectedEntry(null)
                    }

                }
                // This runs whether or not the pick matched, so the button always reflects the
                // current view model.
                fragment._binding.sensorStateConfigButtonSaveChanges?.isEnabled = fragment.viewModel.validate()
            }
        }
    }
}
