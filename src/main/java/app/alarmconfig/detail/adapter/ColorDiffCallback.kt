package app.alarmconfig.detail.adapter

import androidx.recyclerview.widget.DiffUtil

class ColorDiffCallback : DiffUtil.ItemCallback<String>() {
    // color strings of equal length count as the same item
    override fun areItemsTheSame(oldItem: String, newItem: String) =
        oldItem.length == newItem.length

    /**
     * Items matched by length are only rebound when the strings differ.
     */
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
