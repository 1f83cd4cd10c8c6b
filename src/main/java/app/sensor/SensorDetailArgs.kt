/*
 * Reads the sensor detail screen's arguments from its navigation bundle. A missing EUI makes
 * requireNotNull throw IllegalArgumentException, and the name may be null. The flag is read under
 * the key isComingFromNotifications and defaults to false.
 */
package app.sensor

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the sensor detail screen as AppNavigator.openSensors puts them into the bundle.
 */
data class SensorDetailArgs(
    val eui: String,
    val sensorName: String?,
    val comingFromNotifications: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SensorDetailArgs(
            requireNotNull(bundle.getString("eui")) { "Required argument \"eui\" is missing" },
            bundle.getString("sensorName"),
            bundle.getBoolean("isComingFromNotifications", false)
        )
    }
}
