package sensorgroup.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderSensorGroupSectionBinding

/**
 * The view holder class for a sensor group section.
 */
class SectionViewHolder(val _binding: ViewholderSensorGroupSectionBinding) :
    RecyclerView.ViewHolder(_binding.root)
