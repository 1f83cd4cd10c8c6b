// Stand-in for MPAndroidChart's data classes (Entry, LineDataSet, LineData): plain holders of the
// entries and of the style settings the app sets, read by the LineChart stand-in when it draws.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis

/** [data]: whatever the app keeps with the entry. */
open class Entry(var x: Float, var y: Float, var data: Any? = null)

/**
 * The label is dropped here, while the library shows it in the legend.
 */
class LineDataSet(entries: List<Entry>, label: String?) {
    val entries: List<Entry> = entries.toList()
    var fillAlpha = 85
    var fillColor = Color.rgb(140, 234, 255)
    var colors: List<Int> = listOf(Color.rgb(140, 234, 255))
    var highLightColor = Color.rgb(255, 187, 115)
    var axisDependency = YAxis.AxisDependency.LEFT
    internal var drawCircles = true
    internal var drawFilled = false
    internal var drawHorizontalHighlightIndicator = true

    fun setDrawCircles(enabled: Boolean) { drawCircles = enabled }
    /** Does nothing: the stand-in draws no value labels. */
    fun setDrawValues(enabled: Boolean) = Unit
    fun setDrawFilled(filled: Boolean) { drawFilled = filled }
    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) { drawHorizontalHighlightIndicator = enabled }
}

class LineData(dataSets: List<LineDataSet>) {
    val dataSets: List<LineDataSet> = dataSets.toList()
}
