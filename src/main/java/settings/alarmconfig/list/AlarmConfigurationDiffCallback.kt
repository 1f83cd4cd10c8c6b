package settings.alarmconfig.list

import androidx.recyclerview.widget.DiffUtil
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration

/**
 * Rows are matched by id, and a row is rebound when any of its fields changes.
 */
class AlarmConfigurationDiffCallback : DiffUtil.ItemCallback<AlarmConfiguration>() {

    override fun areItemsTheSame(oldItem: AlarmConfiguration, newItem: AlarmConfiguration): Boolean =
            oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AlarmConfiguration, newItem: AlarmConfiguration): Boolean =
            oldItem == newItem
}
