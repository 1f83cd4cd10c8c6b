/*
 * Backs the EUI autocomplete field. It keeps the full sensor list given at construction alongside
 * a visible subset, and its own Filter narrows that subset to sensors whose EUI contains the typed
 * text. getCount, getItem and getView all read the visible list, which publishResults replaces
 * after each filtering pass. Each row shows only the sensor's EUI, in the TextView with id title.
 */
package app.sensor.pair

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.LayoutRes
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.swms.R
import timber.log.Timber

/**
 * Adapter will make sure that only sensor objects which were set at initialization
 * of this class will be included in the results for autocompletion.
 */
class SensorAutocompleteAdapter(
    context: Context,
    @LayoutRes private val itemLayoutRes: Int,
    items: List<Sensor>
) : ArrayAdapter<Sensor>(
    context,
    itemLayoutRes,
    items
) {

    val logTag = "city.sensor.autocomplete"
    /**
     * This is the only list the filter searches; the overridden accessors never read
     * ArrayAdapter's internal list.
     */
    private val allSensors = items.toMutableList()
    private var visibleSensors = items.toList()

    override fun getCount() = visibleSensors.size

    /**
     * Returns the custom filter below instead of ArrayAdapter's default one, so matching runs
     * against EUIs rather than the items' string form.
     */
    override fun getFilter() = filter

    override fun getItem(position: Int) = visibleSensors[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val listView = convertView
            ?: LayoutInflater.from(context).inflate(itemLayoutRes, parent, false)
        val sensor = visibleSensors[position]
        listView.findViewById<TextView>(R.id.title)?.apply {
            text = sensor.metaData.eui
        }
        return listView
    }

    private val filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // Null or blank input, such as spaces only, restores every sensor.
            if (constraint == null || constraint.isBlank()) {
                filterResults.values = allSensors
                filterResults.count = allSensors.size
            } else {
                val filterCriteria = constraint.toString()
                val filteredSensorList = mutableListOf<Sensor>()
                for (sensor in allSensors) {
                    val eui = sensor.metaData.eui
                    // This is a case-insensitive substring match. For example, input "b2" matches
                    // EUI "A1B2" but not "C3D4".
                    if (eui.contains(filterCriteria, ignoreCase = true)) {
                        Timber.tag(logTag).d(
                            "input '$filterCriteria' matches sensor with eui '$eui' "
                        )
                        filteredSensorList.add(sensor)
                    }
                }
                filterResults.values = filteredSensorList
                filterResults.count = filteredSensorList.size
            }
            return filterResults
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            // This text is placed into the field when a suggestion is picked, so choosing a sensor
            // fills in its EUI.
            return (resultValue as? Sensor)?.metaData?.eui.toString()
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            Timber.tag(logTag).d(
                "input '${constraint.toString()}' " +
                        "generated ${filterResults?.count ?: 0} matches "
            )
            // Filter delivers results on the UI thread, so swapping visibleSensors here keeps
            // getCount and getItem in step with the list views. An empty result invalidates the
            // data set instead of reporting a change.
            visibleSensors = filterResults?.values as? List<Sensor> ?: emptyList()
            when {
                visibleSensors.isNotEmpty() -> notifyDataSetChanged()
                else -> notifyDataSetInvalidated()
            }
        }
    }
}
