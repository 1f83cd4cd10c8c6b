package settings.alarmconfig.list

import androidx.recyclerview.widget.DiffUtil
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration

/**
 * Rows are matched by id. A row counts as unchanged while its title stays equal, so changes only
 * to other fields do not rebind it.
 */
class AlarmConfigurationDiffCallback : DiffUtil.ItemCallback<AlarmConfiguration>() {

    override fun areItemsTheSame(oldItem: AlarmConfiguration, newItem: AlarmConfiguration): Boolean =
            oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AlarmConfiguration, newItem: AlarmConfiguration): Boolean =
            oldItem.title == newItem.title
}
