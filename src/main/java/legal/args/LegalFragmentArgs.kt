/*
 * Rebuilds the legal screen's navigation argument from a Bundle. It requires a non-null LegalType
 * under the key "type", and two instances are equal when their types are equal.
 */
package legal.args

import android.os.Bundle
import android.os.Parcelable
import de.dalsavel.shared.model.legal.LegalType
import java.io.Serializable
import androidx.navigation.NavArgs

class LegalFragmentArgs(
    val type: LegalType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalFragmentArgs {
            // The bundle's class loader is set before reading so that the stored LegalType value
            // can be resolved when the bundle is unpacked.
            bundle.classLoader = LegalFragmentArgs::class.java.classLoader

            val _type: LegalType?
            if (bundle.containsKey("type")) {
                // A LegalType that is neither Parcelable nor Serializable cannot be cast back from
                // the bundle, so it is rejected with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LegalType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LegalType::class.java)) {
                    _type = bundle.get("type") as LegalType?
                } else {
                    throw UnsupportedOperationException(LegalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that holds null is rejected just like a missing key, so the constructor
                // only receives a non-null type.
                if (_type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return LegalFragmentArgs(_type)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegalFragmentArgs) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "LegalFragmentArgs(type=$type)"
    }
}
