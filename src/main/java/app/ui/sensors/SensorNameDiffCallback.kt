/*
 * Treats two names as the same item when their lengths match, and as unchanged only when they are
 * equal.
 */
package app.ui.sensors

import androidx.recyclerview.widget.DiffUtil

class SensorNameDiffCallback : DiffUtil.ItemCallback<String>() {
  override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
    return oldItem.length == newItem.length
  }

  override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
    return oldItem == newItem
  }
}
