/*
 * Shows a list of sensor name strings, each in the same added-sensor row layout, and lets
 * SensorNameDiffCallback work out item changes. onCreateViewHolder inflates the row, checks its
 * two required views, builds the binding and wraps it in a SensorsAddedViewHolder; it ignores the
 * view type. onBindViewHolder then writes the name at that position into the row's text view.
 */
package app.ui.sensors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.alarmconfig.detail.adapter.SensorsAddedViewHolder
import de.dalsavel.databinding.ViewholderAlarmConfigDetailSensorsAddedBinding
import de.dalsavel.swms.R

class SensorNameAdapter : ListAdapter<String, RecyclerView.ViewHolder>(SensorNameDiffCallback()) {
  /**
   * The cast holds because onCreateViewHolder only ever creates SensorsAddedViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as SensorsAddedViewHolder).binding.addedSensorName.text = getItem(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return LayoutInflater
      .from(parent.context)
      .inflate(R.layout.viewholder_alarm_config_detail_sensors_added, parent, false)
      .let { root ->
        val addedSensorName = root.findViewById<TextView>(R.id.addedSensorName)
        val sensorSettingsDivider2 = root.findViewById<View>(R.id.sensorSettingsDivider2)

        if (addedSensorName == null || sensorSettingsDivider2 == null) {
          // The message names the name field if that is missing, otherwise the divider.
          throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(if (addedSensorName == null) R.id.addedSensorName else R.id.sensorSettingsDivider2)}")
        }

        ViewholderAlarmConfigDetailSensorsAddedBinding(
          root as ConstraintLayout,
          addedSensorName,
          sensorSettingsDivider2
        )
      }
      .run {
        SensorsAddedViewHolder(this)
      }
  }
}
