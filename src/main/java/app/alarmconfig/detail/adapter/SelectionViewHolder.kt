/*
 * Wraps a generated selection-entry binding so an adapter can fill its views without lookups.
 */
package app.alarmconfig.detail.adapter

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderConfigurationEntrySelectionBinding

class SelectionViewHolder(val binding: ViewholderConfigurationEntrySelectionBinding) : RecyclerView.ViewHolder(binding.root)
