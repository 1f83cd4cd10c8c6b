/*
 * Wraps the generated binding of an added-sensor row, exposing it for an adapter to bind data.
 */
package app.alarmconfig.detail.adapter

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderAlarmConfigDetailSensorsAddedBinding

class SensorsAddedViewHolder (val binding: ViewholderAlarmConfigDetailSensorsAddedBinding) : RecyclerView.ViewHolder(binding.root)
