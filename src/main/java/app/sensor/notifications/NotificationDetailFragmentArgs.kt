/*
 * Holds the body, date string and sensor name passed to the notification detail screen, with
 * value-based equality and a factory that reads them from a Bundle. fromBundle requires all three
 * keys to exist; body and dateString may hold null, sensorName may not.
 */
package app.sensor.notifications

import android.os.Bundle
import androidx.navigation.NavArgs

class NotificationDetailFragmentArgs(
        val body: String?,
        val dateString: String?,
        val sensorName: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationDetailFragmentArgs

        if (body != other.body) return false
        if (dateString != other.dateString) return false
        if (sensorName != other.sensorName) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 and each step multiplies by 31 before adding, so the order of the
        // fields affects the result.
        var result = body?.hashCode() ?: 0
        result = 31 * result + (dateString?.hashCode() ?: 0)
        result = 31 * result + sensorName.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationDetailFragmentArgs(body=$body, dateString=$dateString, sensorName=$sensorName)"
    }

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = NotificationDetailFragmentArgs::class.java.classLoader
            val __body : String?
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            val __dateString : String?
            if (bundle.containsKey("dateString")) {
                __dateString = bundle.getString("dateString")
            } else {
                throw IllegalArgumentException("Required argument \"dateString\" is missing and does not have an android:defaultValue")
            }
            val __sensorName : String?
            if (bundle.containsKey("sensorName")) {
                __sensorName = bundle.getString("sensorName")
                // sensorName is non-null in the constructor, so a stored null is rejected here
                // rather than passed on.
                if (__sensorName == null) {
                    throw IllegalArgumentException("Argument \"sensorName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sensorName\" is missing and does not have an android:defaultValue")
            }
            return NotificationDetailFragmentArgs(__body, __dateString, __sensorName)
        }
    }
}
