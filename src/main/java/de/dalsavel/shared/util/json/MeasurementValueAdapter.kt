/*
 * Reads a polymorphic measurement value by trying the interval, boolean-interval and
 * nominal-interval adapters in that order, each on its own peeked copy of the input. The first
 * adapter that parses without throwing wins. The real reader then skips the value, so the stream
 * is left positioned after it. If all three attempts fail, the value is still skipped and null is
 * returned.
 */
package de.dalsavel.shared.util.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import de.dalsavel.shared.model.sensor.BaseMeasurementValue

class MeasurementValueAdapter(private val moshi: Moshi) : JsonAdapter<BaseMeasurementValue>() {

  // Tries each concrete value type in turn on its own peeked copy of the reader
  @FromJson
  override fun fromJson(reader: JsonReader): BaseMeasurementValue? {
    // All three peeks are taken before any parse, so each one starts at the same value.
    val intervalReader = reader.peekJson()
    val booleanIntervalReader = reader.peekJson()
    val nominalIntervalReader = reader.peekJson()
    try {
      val value = moshi.adapter(BaseMeasurementValue.MeasurementIntervalValue::class.java).fromJson(intervalReader)
      // Without this skip, the caller's reader would still sit on the value that was read only
      // through the peek.
      reader.skipValue()
      return value
    } catch (e: Exception) {
      try {
        val value = moshi.adapter(BaseMeasurementValue.MeasurementBooleanIntervalValue::class.java).fromJson(booleanIntervalReader)
        reader.skipValue()
        return value
      } catch (e: Exception) {
        try {
          val value = moshi.adapter(BaseMeasurementValue.MeasurementNominalIntervalValue::class.java).fromJson(nominalIntervalReader)
          reader.skipValue()
          return value
        } catch (e: Exception) {
          reader.skipValue()
          return null
        }
      }
    }
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: BaseMeasurementValue?) {
    // Writing is not supported
  }
}
