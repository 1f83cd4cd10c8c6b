/*
 * Shows a Material dialog that lists sensors by display name and passes the tapped Sensor to
 * SensorSelectionListener. When the list is null or empty, the inflated layout is the whole dialog
 * body with its empty view and the title as given; otherwise the same layout becomes the custom
 * title above a single-choice list.
 */
package app.ui.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.dalsavel.databinding.DialogConfigurationEntryTextBinding
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.swms.R

class SensorSelectionDialog(
    val sensors: List<Sensor>?,
    val title: String,
    context: Context,
    val listener: SensorSelectionListener
) {
    var binding = DialogConfigurationEntryTextBinding.inflate(LayoutInflater.from(context))

    init {
        val dialogBuilder = MaterialAlertDialogBuilder(context)
        if (sensors.isNullOrEmpty()) {
            dialogBuilder.setView(binding.root)
            binding.popupTitle.text = title
            binding.emptyView.visibility = View.VISIBLE
            dialogBuilder.show()
        } else {
            binding.emptyView.visibility = View.GONE
            // Rows are added in list order, so the position reported on click indexes straight
            // back into sensors.
            val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
            sensors.forEach { adapter.add(it.displayName) }

            // The first row is always checked on opening, whatever was chosen before; picking a
            // row notifies the listener and then dismisses.
            dialogBuilder.setSingleChoiceItems(adapter, 0) { dialog, which ->
                sensors?.get(which)?.let { sensor ->
                    listener.onSensorSelected(sensor)
                    dialog.dismiss()
                }
            }
            // The inflated layout serves as the custom title above the list
            dialogBuilder.setCustomTitle(binding.root)
            binding.root.findViewById<TextView>(R.id.popupTitle).text = title
            dialogBuilder.show()
        }
    }

    interface SensorSelectionListener {
        fun onSensorSelected(sensor: Sensor)
    }
}
