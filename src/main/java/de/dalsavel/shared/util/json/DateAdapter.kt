/*
 * Converts Dates to and from JSON strings using the pattern given at construction, always in UTC.
 * Each call builds its own SimpleDateFormat, so the calls share no formatter state. A failed read
 * returns null instead of throwing, and a null date writes nothing.
 */
package de.dalsavel.shared.util.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateAdapter(private val dateFormat: String) : JsonAdapter<Date>() {
  private val logTag = "city.moshi.date.adapter"

  @FromJson
  override fun fromJson(reader: JsonReader): Date? {
    // The default locale affects any localized names in the pattern.
    val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())

    // Unreadable or unparsable values yield null
    return try {
      val dateString: String = reader.nextString()
      dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
      dateFormatter.parse(dateString)
    } catch (ex: Exception) {
      null
    }
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: Date?) {
    val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    // Written in UTC, as the pattern's literal 'Z' claims and fromJson reads it.
    dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

    value?.let { date ->
      writer.value(dateFormatter.format(date))
    }
  }
}
