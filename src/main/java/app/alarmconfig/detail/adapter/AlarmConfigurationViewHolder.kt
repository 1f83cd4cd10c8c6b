/*
 * Holds a generated list-row binding so an adapter can reach the row's views directly.
 */
package app.alarmconfig.detail.adapter

import androidx.recyclerview.widget.RecyclerView

import de.dalsavel.databinding.ViewholderAlarmConfigurationListBinding

class AlarmConfigurationViewHolder(val binding: ViewholderAlarmConfigurationListBinding) : RecyclerView.ViewHolder(binding.root)
