/*
 * Holds the one string argument for the alarm configuration detail screen and rebuilds it from a
 * navigation Bundle, throwing IllegalArgumentException when the key is missing or its value is
 * null.
 */
package app.alarmconfig.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class AlarmConfigDetailFragmentArgs (
    val alarnConfigurationAsString: String
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlarmConfigDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = AlarmConfigDetailFragmentArgs::class.java.classLoader
            val __alarmConfigurationAsString : String?

            if (!bundle.containsKey(ALARMCONFIGURATIONASSTRING)) {
                throw IllegalArgumentException("Required argument \"alarnConfigurationAsString\" is missing and does not have an android:defaultValue")
            } else {
                __alarmConfigurationAsString = bundle.getString(ALARMCONFIGURATIONASSTRING)
                // A key that is present but holds null also fails here, because the property is
                // non-null.
                if (__alarmConfigurationAsString == null) {
                    throw IllegalArgumentException("Argument \"alarnConfigurationAsString\" is marked as non-null but was passed a null value.")
                }
            }
            return AlarmConfigDetailFragmentArgs(
                alarnConfigurationAsString = __alarmConfigurationAsString
            )
        }

        const val ALARMCONFIGURATIONASSTRING = "alarnConfigurationAsString"
    }
}
