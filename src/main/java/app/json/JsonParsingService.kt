/*
 * Gives the app one Moshi-based way to read and write JSON, plus a Retrofit converter factory on
 * the same Moshi instance. Network bodies and stored strings therefore go through the same
 * adapters.
 */
package app.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's one JSON service, on the Moshi that Koin hands out (MoshiFactory's adapters).
 * Reading answers null for a null or unreadable text instead of throwing.
 */
class JsonParsingService(val moshi: Moshi) {

    fun converterFactory(): Converter.Factory = MoshiConverterFactory.create(moshi)

    fun toJson(value: Any?): String = moshi.adapter(Any::class.java).toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T? = read(json, type)

    /** A list of elements of [elementType], e.g. the ids of read notifications. */
    fun <T> fromJsonList(json: String?, elementType: Class<T>): List<T>? =
        read(json, Types.newParameterizedType(List::class.java, elementType))

    private fun <T> read(json: String?, type: java.lang.reflect.Type): T? =
        if (json == null) null else try {
            // The adapter is looked up inside the try, so a type Moshi has no adapter for also
            // yields null rather than an exception. Malformed text yields null the same way.
            moshi.adapter<T>(type).fromJson(json)
        } catch (e: Exception) {
            null
        }
}
