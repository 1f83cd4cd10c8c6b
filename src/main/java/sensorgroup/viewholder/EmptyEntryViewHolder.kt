package sensorgroup.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderSensorGroupEmptyEntryBinding

/**
 * The view holder class for an empty entry.
 */
class EmptyEntryViewHolder(val binding: ViewholderSensorGroupEmptyEntryBinding) :
    RecyclerView.ViewHolder(binding.root)
