/*
 * Defines the comparison operators an alarm rule can use, each with a JSON symbol from its @Json
 * annotation and a German label in operatorName. The companion functions map between constants and
 * labels in both directions, return the JSON symbol, build label lists for selection and negate an
 * operator. All seven labels are distinct, so getStringForOperator followed by
 * getOperatorForString gives back the original constant.
 */
package de.dalsavel.shared.model.alarmconfiguration

import com.squareup.moshi.Json

enum class AlarmConfigOperator(val operatorName: String) {
    @Json(name = "=")
    EQUAL("gleich"),
    @Json(name = "!=")
    NOT_EQUAL("ungleich"),
    @Json(name = ">")
    GREATER_THAN("größer"),
    @Json(name = ">=")
    GREATER_EQUAL("größer gleich"),
    @Json(name = "<")
    SMALLER_THAN("kleiner"),
    @Json(name = "diff")
    CHANGES_AROUND("ändert sich um"),
    @Json(name = "<=")
    SMALLER_EQUAL("kleiner gleich");

    companion object {
        /**
         * Matches exactly and case-sensitively against each operatorName; any other input,
         * including JSON symbols such as "=", falls through to NOT_EQUAL instead of throwing.
         */
        fun getOperatorForString(
            operatorName: String
        ): AlarmConfigOperator {
            return when (operatorName) {
                EQUAL.operatorName -> EQUAL
                NOT_EQUAL.operatorName -> NOT_EQUAL
                GREATER_THAN.operatorName -> GREATER_THAN
                GREATER_EQUAL.operatorName -> GREATER_EQUAL
                SMALLER_THAN.operatorName -> SMALLER_THAN
                CHANGES_AROUND.operatorName -> CHANGES_AROUND
                SMALLER_EQUAL.operatorName -> SMALLER_EQUAL
                else -> NOT_EQUAL
            }
        }

        fun getOperatorEnumValue(operator: AlarmConfigOperator): String {
            return when (operator) {
                EQUAL -> {
                    "="
                }
                NOT_EQUAL -> {
                    "!="
                }
                GREATER_THAN -> {
                    ">"
                }
                GREATER_EQUAL -> {
                    ">="
                }
                SMALLER_THAN -> {
                    "<"
                }
                CHANGES_AROUND -> {
                    "diff"
                }
                SMALLER_EQUAL -> {
                    "<="
                }
            }
        }

        fun getStringForOperator(operator: AlarmConfigOperator): String {
            return when (operator) {
                EQUAL -> {
                    EQUAL.operatorName
                }
                NOT_EQUAL -> {
                    (NOT_EQUAL.operatorName)
                }
                GREATER_THAN -> {
                    GREATER_THAN.operatorName
                }
                GREATER_EQUAL -> {
                    GREATER_EQUAL.operatorName
                }
                SMALLER_THAN -> {
                    SMALLER_THAN.operatorName
                }
                CHANGES_AROUND -> {
                    (CHANGES_AROUND.operatorName)
                }
                SMALLER_EQUAL -> {
                    SMALLER_EQUAL.operatorName
                }
            }
        }

        /**
         * With isBool the list holds only the EQUAL, NOT_EQUAL and CHANGES_AROUND labels, in that
         * order. Otherwise it holds all seven labels in declaration order, so an index equals the
         * ordinal, for example index 6 is SMALLER_EQUAL.
         */
        fun getOperatorStringList(isBool: Boolean = false): List<String> {
            val operatorStringList = mutableListOf<String>()

            val operatorValues = enumValues<AlarmConfigOperator>()

            if (isBool) {
                operatorStringList.add(getStringForOperator(EQUAL))
                operatorStringList.add(getStringForOperator(NOT_EQUAL))
                operatorStringList.add(getStringForOperator(CHANGES_AROUND))
            } else {
                for (i in 0 until operatorValues.size) {
                    operatorStringList.add(getStringForOperator(operatorValues[i]))
                }
            }
            return operatorStringList
        }

        /**
         * Returns the label of the negated comparison, for example GREATER_THAN (x > v) gives
         * SMALLER_EQUAL (x <= v). CHANGES_AROUND has no opposite and returns its own label.
         */
        fun getOppositeOperatorString(operator: AlarmConfigOperator): String {
            return when (operator) {
                EQUAL -> {
                    (NOT_EQUAL.operatorName)
                }
                NOT_EQUAL -> {
                    EQUAL.operatorName
                }
                GREATER_THAN -> {
                    SMALLER_EQUAL.operatorName
                }
                GREATER_EQUAL -> {
                    SMALLER_THAN.operatorName
                }
                SMALLER_THAN -> {
                    GREATER_EQUAL.operatorName
                }
                CHANGES_AROUND -> {
                    (CHANGES_AROUND.operatorName)
                }
                SMALLER_EQUAL -> {
                    GREATER_THAN.operatorName
                }
            }
        }
    }
}
