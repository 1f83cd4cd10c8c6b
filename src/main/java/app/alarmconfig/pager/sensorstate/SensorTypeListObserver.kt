/*
 * Fills the sensor type entry of CreateSensorStateFragment each time the list of sensor types
 * emits, and handles picking a type. A picked type is stored in the shared view model. Everything
 * chosen beneath it is then cleared: the property, the description and the red and green values.
 * The sensor value entry is refilled with the new type's properties, and the apply button is
 * re-evaluated.
 */
package app.alarmconfig.pager.sensorstate

import android.util.Log
import androidx.lifecycle.Observer
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

class SensorTypeListObserver<T>(private val fragment: CreateSensorStateFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val list = t as List<SensorTypeConfiguration>
        fragment.getBinding().createSensorStateConfigEntrySensorType.apply {
            // mapNotNull leaves out types that have no display name.
            this.setSelectionEntries(list.mapNotNull { it.displayName })
            // Replaced on each emission, so the callback works on the latest list.
            this.setActionCallback { name, index ->
                if (list[index].displayName == name) {
                    val sensorTypeConfig = list[index]
                    val sensorPropertyConfigs = sensorTypeConfig.sensorPropertyConfigs
                    fragment.getViewModel().sensorTypeConfig = sensorTypeConfig

                    Log.d(
                        fragment.TAG,
                        "New sensor type selected,Id: ${sensorTypeConfig.id}, if already set reset sensor property configs and value"
                    )

                    // reset values
                    fragment.getViewModel().apply {
                        redDoubleValue = null
                        redStringValue = null
                        redBooleanValue = null

                        greenDoubleValue = null
                        greenStringValue = null
                        greenBooleanValue = null

                        this.sensorPropertyConfig = null
                        description = null
                    }

                    fragment.getBinding().createSensorStateConfigEntrySensorValue.apply {
                        // Labels use the "displayName (propertyName)" format, which the fragment's
                        // sensor value callback compares against. A type without property configs
                        // passes null.
                        this.setSelectionEntries(sensorPropertyConfigs?.map {
                            "${it.displayName} (${it.propertyName})"
                        })

                        this.setSelectedEntry(null)
                    }

                    // reset old value selections
                    fragment.getBinding().createSensorStateConfigEntryValueRed.apply {
                        // No property is chosen yet, so the value entries get no property type.
                        this.setPropertyType(null)
                        this.setSelectedEntry(null)
                    }

                    fragment.getBinding().createSensorStateConfigEntryValueGreen.apply {
                        this.setPropertyType(null)
                        this.setSelectedEntry(null)
                    }
                }
                // Runs even when the name check fails, so the button state stays current.
                fragment.getBinding().createSensorStateConfigButtonApplyNewConfiguration.apply {
                    this@apply.isEnabled = fragment.getViewModel().validateInput()
                }
            }

        }
    }

}
