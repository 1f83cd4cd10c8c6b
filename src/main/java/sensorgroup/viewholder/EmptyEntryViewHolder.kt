package sensorgroup.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderSensorGroupEmptyEntryBinding

/**
 * The view holder class for an empty entry.
 */
class EmptyEntryViewHolder(val _binding: ViewholderSensorGroupEmptyEntryBinding) :
    RecyclerView.ViewHolder(_binding.root)
