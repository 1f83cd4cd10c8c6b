// Stand-in for MPAndroidChart's chart components (XAxis, YAxis and their AxisBase/ComponentBase,
// Legend, Description, MarkerView): holders of the settings the app makes, read by the LineChart
// stand-in when it draws. MarkerView is the popup a chart draws at a tapped entry.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

abstract class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
}

class Legend : ComponentBase()

class Description : ComponentBase()

abstract class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter? = null
    /** NaN: taken from the data */
    var axisMaximum = Float.NaN
    var axisMinimum = Float.NaN
    internal var labelCount = 6
    internal var gridDash: FloatArray? = null

    /**
     * The force flag is ignored, so labels always run evenly from minimum to maximum, as the
     * library does only when force is true.
     */
    fun setLabelCount(count: Int, force: Boolean) { labelCount = count.coerceIn(2, 25) }
    fun resetAxisMaximum() { axisMaximum = Float.NaN }
    fun resetAxisMinimum() { axisMinimum = Float.NaN }
    /** Does nothing: the stand-in draws no axis lines. */
    fun setDrawAxisLine(enabled: Boolean) = Unit
    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDash = floatArrayOf(lineLength, spaceLength, phase)
    }

    internal fun label(value: Float) = valueFormatter?.getFormattedValue(value) ?: "%.1f".format(value)
}

class XAxis : AxisBase() {
    var position = XAxisPosition.TOP

    enum class XAxisPosition { TOP, BOTTOM }
}

class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutResource, this)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /** Called with the tapped entry before each drawing; lays the view out for its content. */
    open fun refreshContent(e: Entry, highlight: Highlight) {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(unspecified, unspecified)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** Where the view's top left corner goes relative to the entry's point. */
    open fun getOffset() = MPPointF(0f, 0f)

    /**
     * The marker always sits at the point plus getOffset, whereas the library shifts it so that it
     * stays inside the chart.
     */
    fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffset()
        canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restore()
    }
}
