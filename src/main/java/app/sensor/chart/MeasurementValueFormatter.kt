/*
 * Turns chart axis values into labels according to the type of the sensor's latest measurement.
 * Boolean values get their display names; interval and nominal values get two decimals followed by
 * the unit symbol. The labels and unit are chosen once, when the formatter is constructed, so it
 * keeps the measurement type it was built with.
 */
package app.sensor.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import de.dalsavel.shared.model.sensor.BaseMeasurementValue.MeasurementBooleanIntervalValue
import de.dalsavel.shared.model.sensor.BaseMeasurementValue.MeasurementIntervalValue
import de.dalsavel.shared.model.sensor.BaseMeasurementValue.MeasurementNominalIntervalValue
import de.dalsavel.shared.model.sensor.SensorMeasurement

class MeasurementValueFormatter(sensorMeasurement: SensorMeasurement) : ValueFormatter() {
    private var trueLabel: String? = null
    private var falseLabel: String? = null
    private var unitSymbol: String? = null

    /**
     * Only the boolean case sets both labels, and getFormattedValue uses that to pick its boolean
     * branch. A null latest measurement leaves all three fields null, so values print as plain
     * numbers.
     */
    init {
        when (sensorMeasurement.latestMeasurement?.value) {
            is MeasurementBooleanIntervalValue -> {
                val value =
                    (sensorMeasurement.latestMeasurement!!.value as MeasurementBooleanIntervalValue)
                trueLabel = value.trueDisplayName
                falseLabel = value.falseDisplayName
            }
            is MeasurementIntervalValue -> unitSymbol =
                (sensorMeasurement.latestMeasurement!!.value as MeasurementIntervalValue).unit.symbol
            is MeasurementNominalIntervalValue -> unitSymbol =
                (sensorMeasurement.latestMeasurement!!.value as MeasurementNominalIntervalValue).unit.symbol
            null -> Unit
        }
    }

    /**
     * In the numeric branch, 3.456 with unit symbol "V" gives "3.46 V". Without a unit it gives
     * "3.46 " with a trailing space. The format uses the default locale, so the decimal separator
     * may be a comma.
     */
    override fun getFormattedValue(value: Float) = when {
        // Only exactly 0 and 1 get a label. Any other axis value, such as 0.5, is shown as an
        // empty string.
        trueLabel != null && falseLabel != null -> when (value) {
            0f -> falseLabel!!
            1f -> trueLabel!!
            else -> ""
        }
        else -> "%.2f ".format(value) + "${unitSymbol ?: ""}"
    }

}
