package app.alarmconfig.detail.adapter

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderConfigurationEntrySelectionColorBinding

/**
 * A simple viewholder binding wrapper to be used in the alarm configuration colour
 * selection [RecyclerView].
 */
class SelectionColorViewHolder (val binding: ViewholderConfigurationEntrySelectionColorBinding) : RecyclerView.ViewHolder(binding.root)
