package app.sensorstate.config.detail

import de.dalsavel.shared.model.sensor.SensorTypeConfiguration
import x.r.d0_2

class SensorTypeListObserver<T : Any>(private val fragment: SensorStateConfigDetailFragment) :
    d0_2<List<SensorTypeConfiguration>> {
    override fun a(sensorTypes: List<SensorTypeConfiguration>) {
        fragment.binding.alarmSensorType?.let { sensorTypeEntry ->
            sensorTypeEntry.setSelectionEntries(sensorTypes.mapNotNull {
                // Types without a display name are left out, so a list position can point at a
                // different entry of sensorTypes once any is dropped.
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

                    // The name is built from the property, so it is cleared with it.
                    fragment.viewModel.name = null
                    fragment.viewModel.sensorProperty = null
                    fragment.binding.alarmSensorPropertyType?.let { sensorPropertyType ->
                        sensorPropertyType.setSelectionEntries(sensorProperties?.map { "${it.displayName} (${it.propertyName})" })
                        sensorPropertyType.setSelectedEntry(null)
                    }

                    fragment.binding.alarmConfigEntryRedValue?.let {
                        it.setPropertyType(null)
                        it.setSelectedEntry(null)
                    }
                    fragment.binding.alarmConfigEntryGreenValue?.let {
                        it.setPropertyType(null)
                        it.setSelectedEntry(null)
                    }

                }
                fragment.binding.sensorStateConfigButtonSaveChanges?.isEnabled = fragment.viewModel.validate()
            }
        }
    }
}
