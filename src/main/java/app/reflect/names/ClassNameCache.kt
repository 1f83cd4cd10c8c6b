@file:JvmName("ClassNameCache")

package app.reflect.names

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Cache für die Java-Klassennamen (Class.getName()) von KClass-Instanzen
 */
// Cache für Klassennamen
@JvmField
val classNameCache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

// Extension-Funktion für Klassennamen
fun KClass<*>.getClassName(): String {
    // Not atomic, so concurrent misses may compute twice; harmless because Class.getName() is
    // deterministic.
    return classNameCache.getOrPut(this) {
        this.java.name
    }
}
