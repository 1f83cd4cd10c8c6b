package app.sensor.select

import de.dalsavel.components.sensors.select.SensorSelectFragment
import de.dalsavel.shared.util.AfterTextChangedWatcher

/**
 * Re-validates the EUI field after every edit, so the select button follows its text.
 */
class InputTextWatcher(fragment: SensorSelectFragment) : AfterTextChangedWatcher(fragment::validateInput)
