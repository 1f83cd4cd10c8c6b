/*
 * A chart marker that shows the highlighted entry's date and its y value rounded to a whole
 * number. Through its offset, it is drawn centred above the touched point.
 */
package app.sensor.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import de.dalsavel.databinding.ViewGraphDetailMarkerBinding
import de.dalsavel.shared.util.format
import de.dalsavel.swms.R
import java.util.Date
import kotlin.math.roundToInt

class GraphMarkerView(context: Context) : MarkerView(context, R.layout.view_graph_detail_marker) {

    private val binding = ViewGraphDetailMarkerBinding.inflate(LayoutInflater.from(context))

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val dateTitle = findViewById<TextView>(R.id.graphMarkerDateTitle)
        val valueTitle = findViewById<TextView>(R.id.graphMarkerValueTitle)

        // Entry data holds the measurement's date (see toChartEntries).
        dateTitle.text = (e.data as Date).format(
                "dd.MM.yy, HH:mm"
        )
        // The y value is rounded, so 21.6 shows as the title followed by 22, and booleans show as
        // 0 or 1.
        valueTitle.text = "".let {
            val title = binding.root.context.getString(R.string.sensor_measurements_title_marker_value)
            "$title ${e.y.roundToInt()}"
        }

        // The base call comes after the texts are set, so the marker is measured and laid out with
        // the new content.
        super.refreshContent(e, highlight)
    }

    /**
     * With a width of 200 and a height of 80, the offset is (-100, -80), which puts the marker's
     * bottom centre on the point.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), -height.toFloat())
}
