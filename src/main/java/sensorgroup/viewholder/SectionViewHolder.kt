package sensorgroup.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderSensorGroupSectionBinding

/**
 * The view holder class for a sensor group section.
 */
class SectionViewHolder(val binding: ViewholderSensorGroupSectionBinding) :
    RecyclerView.ViewHolder(binding.root)
