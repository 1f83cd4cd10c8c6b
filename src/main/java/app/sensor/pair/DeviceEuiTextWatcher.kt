package app.sensor.pair

import de.dalsavel.components.sensors.pair.SensorPairFragment
import de.dalsavel.shared.util.AfterTextChangedWatcher

/**
 * Re-validates the form after every edit of the device EUI, so the pair button follows both fields.
 */
class DeviceEuiTextWatcher(fragment: SensorPairFragment) : AfterTextChangedWatcher(fragment::validateInputs)
