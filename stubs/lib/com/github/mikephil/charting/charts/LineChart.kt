// Stand-in for MPAndroidChart's LineChart: a plain renderer. It keeps the LineData, axes, legend,
// description and marker the app sets and draws each data set as a polyline scaled to the view
// (optional fill and circles, border, axis labels through the axes' ValueFormatters, dashed
// x grid). A tap highlights the nearest entry and draws the marker there. No zoom, no animation.
package com.github.mikephil.charting.charts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs

/**
 * The legend and description are kept but never drawn here, whereas the library draws both by
 * default.
 */
class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var data: LineData? = null
        set(value) { field = value; highlight = null }
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val legend = Legend()
    var description: Description? = Description()
    var marker: MarkerView? = null

    private var extraLeftOffset = 0f
    private var drawBorders = false
    private var borderColor = 0xFF000000.toInt()
    private var borderWidth = 1f
    private var highlight: Highlight? = null
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * density }

    fun setExtraLeftOffset(offset: Float) { extraLeftOffset = offset }
    fun setDrawBorders(enabled: Boolean) { drawBorders = enabled }
    fun setBorderColor(color: Int) { borderColor = color }
    fun setBorderWidth(width: Float) { borderWidth = width }
    /** Does nothing: the stand-in does not zoom. */
    fun setPinchZoom(enabled: Boolean) = Unit

    private class Frame(val content: RectF, val xMin: Float, val xMax: Float, val yRanges: Map<YAxis, Pair<Float, Float>>) {
        fun px(x: Float) = content.left + if (xMax > xMin) (x - xMin) / (xMax - xMin) * content.width() else content.width() / 2

        fun py(axis: YAxis, y: Float): Float {
            val (min, max) = yRanges.getValue(axis)
            return content.bottom - (y - min) / (max - min) * content.height()
        }
    }

    private fun axisOf(dependency: YAxis.AxisDependency) = if (dependency == YAxis.AxisDependency.LEFT) axisLeft else axisRight

    private fun frame(data: LineData): Frame? {
        val entries = data.dataSets.flatMap { it.entries }
        if (entries.isEmpty()) return null
        val labelHeight = paint.textSize + 4 * density
        val labelWidth = 48 * density
        val content = RectF(
            paddingLeft + extraLeftOffset * density + (if (axisLeft.isEnabled) labelWidth else 0f),
            paddingTop + labelHeight / 2 + (if (xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.TOP) labelHeight else 0f),
            width - paddingRight - (if (axisRight.isEnabled) labelWidth else 0f),
            height - paddingBottom - labelHeight / 2 - (if (xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.BOTTOM) labelHeight else 0f)
        )
        // Each y range is the data's exact minimum and maximum with no space added, whereas the
        // library's YAxis by default leaves 10 percent above and below.
        val yRanges = listOf(axisLeft, axisRight).associateWith { axis ->
            val values = data.dataSets.filter { axisOf(it.axisDependency) == axis }.flatMap { it.entries }.map { it.y }
            var min = if (axis.axisMinimum.isNaN()) values.minOrNull() ?: 0f else axis.axisMinimum
            var max = if (axis.axisMaximum.isNaN()) values.maxOrNull() ?: 1f else axis.axisMaximum
            if (max <= min) { min -= 1f; max += 1f }
            min to max
        }
        return Frame(content, entries.minOf { it.x }, entries.maxOf { it.x }, yRanges)
    }

    override fun onDraw(canvas: Canvas) {
        val data = data ?: return
        val frame = frame(data) ?: return
        val content = frame.content
        paint.style = Paint.Style.FILL

        // x labels and dashed grid
        if (xAxis.isEnabled) {
            val labelY = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) content.bottom + paint.textSize + 2 * density else content.top - 4 * density
            paint.color = xAxis.textColor
            paint.textAlign = Paint.Align.CENTER
            // Only a dashed x grid is drawn here, and only after enableGridDashedLine, whereas the
            // library draws solid grid lines for both axes by default.
            val grid = xAxis.gridDash?.let { (line, space, phase) ->
                Paint(paint).apply { style = Paint.Style.STROKE; pathEffect = DashPathEffect(floatArrayOf(line * density, space * density), phase) }
            }
            steps(xAxis, frame.xMin, frame.xMax).forEach { x ->
                val px = frame.px(x)
                canvas.drawText(xAxis.label(x), px, labelY, paint)
                grid?.let { canvas.drawLine(px, content.top, px, content.bottom, it) }
            }
        }
        // y labels
        for (axis in listOf(axisLeft, axisRight).filter { it.isEnabled }) {
            val (min, max) = frame.yRanges.getValue(axis)
            val left = axis == axisLeft
            paint.color = axis.textColor
            paint.textAlign = if (left) Paint.Align.RIGHT else Paint.Align.LEFT
            steps(axis, min, max).forEach { y ->
                canvas.drawText(axis.label(y), if (left) content.left - 4 * density else content.right + 4 * density, frame.py(axis, y) + paint.textSize / 3, paint)
            }
        }
        if (drawBorders) {
            val border = Paint(paint).apply { style = Paint.Style.STROKE; color = borderColor; strokeWidth = borderWidth * density }
            canvas.drawRect(content, border)
        }
        // lines
        for (set in data.dataSets) {
            if (set.entries.isEmpty()) continue
            val axis = axisOf(set.axisDependency)
            val line = Path()
            set.entries.forEachIndexed { i, e ->
                if (i == 0) line.moveTo(frame.px(e.x), frame.py(axis, e.y)) else line.lineTo(frame.px(e.x), frame.py(axis, e.y))
            }
            if (set.drawFilled) {
                val fill = Path(line).apply {
                    lineTo(frame.px(set.entries.last().x), content.bottom)
                    lineTo(frame.px(set.entries.first().x), content.bottom)
                    close()
                }
                paint.style = Paint.Style.FILL
                paint.color = set.fillColor
                paint.alpha = set.fillAlpha
                canvas.drawPath(fill, paint)
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 1.5f * density
            paint.color = set.colors.firstOrNull() ?: 0xFF000000.toInt()
            canvas.drawPath(line, paint)
            if (set.drawCircles) {
                paint.style = Paint.Style.FILL
                set.entries.forEach { canvas.drawCircle(frame.px(it.x), frame.py(axis, it.y), 3 * density, paint) }
            }
        }
        // highlight and marker
        val highlight = highlight ?: return
        val set = data.dataSets.getOrNull(highlight.dataSetIndex) ?: return
        val entry = set.entries.firstOrNull { it.x == highlight.x && it.y == highlight.y } ?: return
        val px = frame.px(entry.x)
        val py = frame.py(axisOf(set.axisDependency), entry.y)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f * density
        paint.color = set.highLightColor
        canvas.drawLine(px, content.top, px, content.bottom, paint)
        if (set.drawHorizontalHighlightIndicator) canvas.drawLine(content.left, py, content.right, py, paint)
        marker?.let {
            it.refreshContent(entry, highlight)
            it.draw(canvas, px, py)
        }
    }

    /**
     * Labels fall at labelCount evenly spaced values from exactly min to max, which the library
     * does only for a forced label count; otherwise it rounds the interval to a tidy step.
     */
    private fun steps(axis: AxisBase, min: Float, max: Float): List<Float> =
        (0 until axis.labelCount).map { min + (max - min) * it / (axis.labelCount - 1) }

    /** A tap highlights the entry nearest to it on the x axis. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each tap highlights again, whereas the library clears the highlight when the same entry
        // is tapped a second time.
        if (event.action == MotionEvent.ACTION_UP) {
            val data = data ?: return true
            val frame = frame(data) ?: return true
            var best: Pair<Int, Entry>? = null
            data.dataSets.forEachIndexed { index, set ->
                set.entries.forEach { e ->
                    if (best == null || abs(frame.px(e.x) - event.x) < abs(frame.px(best!!.second.x) - event.x)) best = index to e
                }
            }
            highlight = best?.let { (index, e) -> Highlight(e.x, e.y, index) }
            invalidate()
        }
        return true
    }
}
