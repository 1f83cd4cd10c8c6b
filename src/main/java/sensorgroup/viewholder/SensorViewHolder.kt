package sensorgroup.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderSensorGroupSensorBinding

/**
 * The view holder class for a sensor item.
 */
class SensorViewHolder(val _binding: ViewholderSensorGroupSensorBinding) :
    RecyclerView.ViewHolder(_binding.root)
