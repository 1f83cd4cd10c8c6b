package app.sensor.pair

import de.dalsavel.components.sensors.pair.SensorPairFragment
import de.dalsavel.shared.util.AfterTextChangedWatcher

/**
 * Re-validates the form after every edit of the display name, so the pair button follows both fields.
 */
class DisplayNameTextWatcher(fragment: SensorPairFragment) : AfterTextChangedWatcher(fragment::validateInputs)
