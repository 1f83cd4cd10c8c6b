/*
 * Holds the two navigation arguments of the configuration details screen, the configuration as a
 * string and its id, and rebuilds them from a Bundle.
 */
package app.sensorstate.config

import android.os.Bundle
import androidx.navigation.NavArgs

data class SensorStateConfigDetailsFragmentArgs(
  val sensorStateConfigAsString: String, 
  val configId: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SensorStateConfigDetailsFragmentArgs {
      // This is set before any read, so the bundle unparcels with this class's loader.
      bundle.classLoader = SensorStateConfigDetailsFragmentArgs::class.java.classLoader
      val __sensorStateConfigAsString : String?
      if (bundle.containsKey("sensorStateConfigAsString")) {
        __sensorStateConfigAsString = bundle.getString("sensorStateConfigAsString")
        // A key that is present but holds null is rejected the same way as a missing key, with
        // IllegalArgumentException.
        if (__sensorStateConfigAsString == null) {
          throw IllegalArgumentException("Argument \"sensorStateConfigAsString\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sensorStateConfigAsString\" is missing and does not have an android:defaultValue")
      }
      val __configId : Long
      // The key check is what tells a missing id apart from a stored 0, since getLong returns 0
      // for absent keys.
      if (bundle.containsKey("configId")) {
        __configId = bundle.getLong("configId")
      } else {
        throw IllegalArgumentException("Required argument \"configId\" is missing and does not have an android:defaultValue")
      }
      return SensorStateConfigDetailsFragmentArgs(__sensorStateConfigAsString, __configId)
    }
  }
}
