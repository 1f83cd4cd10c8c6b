package de.dalsavel.shared.model.alarmconfiguration

import com.squareup.moshi.Json as q

data class AlarmConfigurationIcon(
    val identifier: AlarmConfigIconIdentifier,
    val url: String
) {
    enum class AlarmConfigIconIdentifier {
        @q(name = "humidity")
        HUMIDITY,
        @q(name = "temperature")
        TEMPERATURE,
        @q(name = "brightness")
        BRIGTHNESS,
        @q(name = "waterLeakage")
        WATER_LEAKAGE,
        @q(name = "fireAlarm")
        FIREALARM,
        @q(name = "motion")
        MOTION,
        @q(name = "parking")
        PARKING,
        @q(name = "opened")
        OPENED,
        @q(name = "fallback")
        FALLBACK,
        @q(name = "co2")
        CO2;

        companion object {
            /**
             * Maps each icon to a German display label. The exhaustive when forces a label for
             * every new constant.
             */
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
             * Returns icon labels, not operator labels, in declaration order, from "Feuchtigkeit"
             * to "Co2".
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
