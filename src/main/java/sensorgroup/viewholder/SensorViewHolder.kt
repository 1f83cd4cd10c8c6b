package sensorgroup.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderSensorGroupSensorBinding

/**
 * The view holder class for a sensor item.
 */
class SensorViewHolder(val binding: ViewholderSensorGroupSensorBinding) :
    RecyclerView.ViewHolder(binding.root)
