/*
 * Defines the two alarm severities, each with a JSON name and a German label in alarmName. The
 * companion converts labels to constants and back, and lists the labels for selection.
 */
package de.dalsavel.shared.model.alarmconfiguration

import com.squareup.moshi.Json

enum class AlarmConfigType(val alarmName: String) {
    @Json(name = "warning")
    WARNING("Warnung"),
    @Json(name = "error")
    ERROR("Alarm");

    companion object {
        /**
         * Exact, case-sensitive label match; unrecognised input, including the JSON names
         * "warning" and "error", yields ERROR.
         */
        fun getAlarmTypeForString(
            alarmName: String
        ): AlarmConfigType {
            return when (alarmName) {
                WARNING.alarmName -> WARNING
                ERROR.alarmName -> ERROR
                else -> ERROR
            }
        }

        fun getStringForAlarmType(
            type: AlarmConfigType
        ): String {
            return when (type) {
                WARNING -> WARNING.alarmName
                ERROR -> ERROR.alarmName
            }
        }

        /**
         * Labels come in declaration order: Warnung, then Alarm.
         */
        fun getAlarmTypeStringList(): MutableList<String> {
            var alarmTypeStringList = mutableListOf<String>()
            val alarmTypeValues = enumValues<AlarmConfigType>()

            for (i in 0 until alarmTypeValues.size) {
                alarmTypeStringList.add(getStringForAlarmType(alarmTypeValues[i]))
            }

            return alarmTypeStringList
        }
    }
}
