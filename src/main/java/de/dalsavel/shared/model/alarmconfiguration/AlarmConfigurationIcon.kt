/*
 * Pairs an alarm icon identifier with the URL of its image. Moshi serializes the nested enum under
 * its @Json names, while the enum's companion maps each identifier to a German label and lists
 * those labels for selection.
 */
package de.dalsavel.shared.model.alarmconfiguration

import com.squareup.moshi.Json

data class AlarmConfigurationIcon(
    val identifier: AlarmConfigIconIdentifier,
    val url: String
) {
    enum class AlarmConfigIconIdentifier {
        @Json(name = "humidity")
        HUMIDITY,
        @Json(name = "temperature")
        TEMPERATURE,
        @Json(name = "brightness")
        BRIGTHNESS,
        @Json(name = "waterLeakage")
        WATER_LEAKAGE,
        @Json(name = "fireAlarm")
        FIREALARM,
        @Json(name = "motion")
        MOTION,
        @Json(name = "parking")
        PARKING,
        @Json(name = "opened")
        OPENED,
        @Json(name = "fallback")
        FALLBACK,
        @Json(name = "co2")
        CO2;

        companion object {
            fun getStringForIdentifier(identifier: AlarmConfigIconIdentifier): String {
                return when (identifier) {
                    HUMIDITY -> "Feuchtigkeit"
                    TEMPERATURE -> "Temperatur"
                    BRIGTHNESS -> "Helligkeit"
                    WATER_LEAKAGE -> "Wasserleck"
                    FIREALARM -> "Feueralarm"
                    MOTION -> "Bewegung"
                    PARKING -> "Geparkt"
                    OPENED -> "Geöffnet"
                    FALLBACK -> "Fallback"
                    CO2 -> "Co2"
                }
            }

            /**
             * Returns all ten labels in declaration order, so a label's index equals its
             * identifier's ordinal, for example index 9 is "Co2".
             */
            fun getOperatorStringList(): List<String> {
                val operatorStringList = mutableListOf<String>()

                val operatorValues = enumValues<AlarmConfigIconIdentifier>()

                for (i in 0 until operatorValues.size) {
                    operatorStringList.add(getStringForIdentifier(operatorValues[i]))
                }

                return operatorStringList
            }
        }
    }
}
