/*
 * Holds the navigation arguments for the sensor pairing screen, namely the sensor group name and
 * id, and rebuilds them from a Bundle. fromBundle requires both keys to be present and the name to
 * be non-null. Otherwise it throws IllegalArgumentException, since neither argument has a default.
 */
package app.sensor.pair

import android.os.Bundle
import androidx.navigation.NavArgs

data class SensorPairFragmentArgs(
    val sensorGroupName: String,
    val sensoGroupId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensorPairFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel its
            // contents.
            bundle.setClassLoader(SensorPairFragmentArgs::class.java.classLoader)
            val __sensorGroupName : String?
            if (bundle.containsKey("sensorGroupName")) {
                __sensorGroupName = bundle.getString("sensorGroupName")
                if (__sensorGroupName == null) {
                    throw IllegalArgumentException("Argument \"sensorGroupName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sensorGroupName\" is missing and does not have an android:defaultValue")
            }
            val __sensoGroupId : Int
            if (bundle.containsKey("sensoGroupId")) {
                // Reading happens only after containsKey, because getInt alone would return 0 for
                // a missing key.
                __sensoGroupId = bundle.getInt("sensoGroupId")
            } else {
                throw IllegalArgumentException("Required argument \"sensoGroupId\" is missing and does not have an android:defaultValue")
            }
            return SensorPairFragmentArgs(__sensorGroupName, __sensoGroupId)
        }
    }
}
