/*
 * Renders a flat list of ListItem entries as section headers, group nodes, sensors and empty-state
 * rows, and reports node and sensor taps to the listener passed in. getItemViewType maps each
 * ListItem case to a number, onCreateViewHolder inflates the matching binding for that number, and
 * onBindViewHolder fills the holder only when the item at that position is of the kind the holder
 * expects. Node and sensor rows get a subtitle joined from localized counts.
 * SensorGroupDiffCallback decides which rows ListAdapter may keep or animate when a new list is
 * submitted.
 */
package app.sensorgroup.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sensorgroup.viewholder.EmptyEntryViewHolder
import sensorgroup.viewholder.SectionViewHolder
import sensorgroup.viewholder.SensorGroupNodeViewHolder
import sensorgroup.viewholder.SensorViewHolder
import de.dalsavel.databinding.ViewholderSensorGroupEmptyEntryBinding
import de.dalsavel.databinding.ViewholderSensorGroupNodeBinding
import de.dalsavel.databinding.ViewholderSensorGroupSectionBinding
import de.dalsavel.databinding.ViewholderSensorGroupSensorBinding
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.group.SensorGroupNode
import de.dalsavel.swms.R

class SensorGroupAdapter(private val clickCallback: SensorGroupItemListener) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(
        SensorGroupDiffCallback()
    ) {

    /**
     * Receives taps from the row click listeners set in onBindViewHolder; section and empty rows
     * get no listener, so they never call it.
     */
    interface SensorGroupItemListener {
        fun onNodeClicked(node: SensorGroupNode)
        fun onSensorClicked(sensor: Sensor)
    }

    override fun getItemViewType(position: Int): Int {
        // The numbers must stay in step with the branches of onCreateViewHolder: 0 section, 1
        // node, 2 sensor, 3 empty. The when has no else branch, so a new ListItem case fails to
        // compile here until it gets a number.
        return when (getItem(position)) {
            is ListItem.SectionItem -> 0
            is ListItem.NodeItem -> 1
            is ListItem.SensorItem -> 2
            is ListItem.EmptyItem -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches the view itself; parent is
                // passed only so the root's layout params resolve.
                val binding = ViewholderSensorGroupSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return SectionViewHolder(binding)
            }
            2 -> {
                val binding = ViewholderSensorGroupSensorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return SensorViewHolder(binding)
            }
            3 -> {
                val binding = ViewholderSensorGroupEmptyEntryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return EmptyEntryViewHolder(binding)
            }
            else -> {
                // Type 1 and any unknown number land here, so node rows use this default branch.
                val binding = ViewholderSensorGroupNodeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return SensorGroupNodeViewHolder(binding)
            }
        }
    }

    /**
     * Each branch checks the holder class first and then the item class. If the item at this
     * position is of another kind, the branch returns and the row keeps what it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SensorGroupNodeViewHolder) {
            val item = getItem(position) as? ListItem.NodeItem ?: return
            val node = item.node
            // The lambda ignores its argument and reports the node captured from this item.
            val itemClickedCallback: (SensorGroupNode) -> Unit = { clickCallback.onNodeClicked(item.node) }
            val resources = holder.binding.root.context.resources
            holder.binding.title.text = node.displayName
            // Parts are appended in the order nodes, sensors, warnings, errors, each preceded by
            // ", " when something came before. For example, 3 child nodes, no sensors and 1 error
            // give the nodes text, ", " and then the errors text.
            var subtitle = ""
            // The holder's counters are filled by the count calls and reset after reading
            holder.countNodes(node)
            if (holder.nodeCount > 0) {
                // getQuantityString takes the count twice: once to pick the plural form and once
                // as the format argument.
                subtitle += resources.getQuantityString(
                    R.plurals.sensorgroup_node_subtitle_nodes,
                    holder.nodeCount,
                    holder.nodeCount
                )
            }
            holder.nodeCount = 0
            holder.countSensors(node)
            if (holder.sensorCount > 0) {
                if (subtitle.isNotBlank()) {
                    subtitle += ", "
                }
                subtitle += resources.getQuantityString(
                    R.plurals.sensorgroup_node_subtitle_sensors,
                    holder.sensorCount,
                    holder.sensorCount
                )
                holder.sensorCount = 0
            }
            // The node itself is passed so its own sensors count too (the default starts at its children).
            val warningsCount = node.getWarningsCount(listOf(node))
            if (warningsCount > 0) {
                if (subtitle.isNotBlank()) {
                    subtitle += ", "
                }
                subtitle += resources.getQuantityString(
                    R.plurals.sensorgroup_node_subtitle_warnings,
                    warningsCount,
                    warningsCount
                )
            }
            val errorsCount = node.getErrorsCount(listOf(node))
            if (errorsCount > 0) {
                if (subtitle.isNotBlank()) {
                    subtitle += ", "
                }
                subtitle += resources.getQuantityString(
                    R.plurals.sensorgroup_node_subtitle_errors,
                    errorsCount,
                    errorsCount
                )
            }
            // With no counts the subtitle is hidden, and it is made visible again when a recycled
            // row has counts to show.
            if (subtitle.isNotBlank()) {
                holder.binding.subtitle.apply {
                    text = subtitle
                    visibility = View.VISIBLE
                }
            } else {
                holder.binding.subtitle.visibility = View.GONE
            }
            // The listener is set on every bind, so a recycled row reports the item it now shows.
            holder.binding.root.setOnClickListener { itemClickedCallback(node) }
        }

        if (holder is SensorViewHolder) {
            val item = getItem(position) as? ListItem.SensorItem ?: return
            val sensor = item.sensor
            val itemClickedCallback: (Sensor) -> Unit = { clickCallback.onSensorClicked(item.sensor) }
            val resources = holder.binding.root.context.resources
            holder.binding.title.text = sensor.displayName
            var subtitle = ""
            val warningCount = sensor.getWarningCount()
            if (warningCount > 0) {
                subtitle += resources.getQuantityString(
                    R.plurals.sensorgroup_node_subtitle_warnings,
                    warningCount,
                    warningCount
                )
            }
            val errorCount = sensor.getErrorCount()
            if (errorCount > 0) {
                if (subtitle.isNotBlank()) {
                    subtitle += ", "
                }
                subtitle += resources.getQuantityString(
                    R.plurals.sensorgroup_node_subtitle_errors,
                    errorCount,
                    errorCount
                )
            }
            // Unlike node rows, the subtitle view is never hidden here; with no warnings or errors
            // it shows the no-events text instead.
            if (subtitle.isNotBlank()) {
                holder.binding.subtitle.text = subtitle
            } else {
                holder.binding.subtitle.text =
                    holder.binding.root.context.getString(R.string.sensorgroup_no_events_title)
            }
            holder.binding.root.setOnClickListener { itemClickedCallback(sensor) }
        }

        if (holder is SectionViewHolder) {
            val item = getItem(position) as? ListItem.SectionItem ?: return

            val context = holder.binding.root.context
            // item.title is a string resource id, resolved with the row's context.
            holder.binding.title.text = context.getString(item.title)
        }

        if (holder is EmptyEntryViewHolder) {
            val item = getItem(position) as? ListItem.EmptyItem ?: return

            val context = holder.binding.root.context
            holder.binding.title.text = context.getString(item.messageRes)
        }
    }

    class SensorGroupDiffCallback : DiffUtil.ItemCallback<ListItem>() {

        override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem
        ): Boolean {
            // Rows count as the same entry only when kind, id and display name all match, so a
            // renamed node is removed and inserted rather than updated. Section and empty rows
            // never match, so they are replaced on every submitted list.
            if (oldItem is ListItem.NodeItem && newItem is ListItem.NodeItem) {
                return oldItem.node.id == newItem.node.id &&
                        oldItem.node.displayName == newItem.node.displayName
            } else if (oldItem is ListItem.SensorItem && newItem is ListItem.SensorItem) {
                return oldItem.sensor.id == newItem.sensor.id &&
                        oldItem.sensor.displayName == newItem.sensor.displayName
            }
            return false
        }

        override fun areContentsTheSame(
            oldItem: ListItem,
            newItem: ListItem
        ): Boolean {
            if (oldItem is ListItem.NodeItem && newItem is ListItem.NodeItem) {
                // Uses the models' own equality; when this returns false for a kept row, that row
                // is rebound in place.
                return oldItem.node == newItem.node
            } else if (oldItem is ListItem.SensorItem && newItem is ListItem.SensorItem) {
                return oldItem.sensor == newItem.sensor
            }
            return false
        }
    }
}
