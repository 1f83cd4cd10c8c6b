/*
 * Tells DiffUtil how icon lists changed: items with the same url are the same icon, and its row is
 * rebound only when the identifier differs.
 */
package app.alarmconfig.detail.adapter

import androidx.recyclerview.widget.DiffUtil
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

class IconDiffCallback : DiffUtil.ItemCallback<AlarmConfigurationIcon>() {
    override fun areItemsTheSame(
        oldItem: AlarmConfigurationIcon,
        newItem: AlarmConfigurationIcon
    ) = oldItem.url == newItem.url

    override fun areContentsTheSame(
        oldItem: AlarmConfigurationIcon,
        newItem: AlarmConfigurationIcon
    ) = oldItem.identifier == newItem.identifier
}
