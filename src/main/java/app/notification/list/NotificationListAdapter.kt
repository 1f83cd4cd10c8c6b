/*
 * Feeds a RecyclerView with a mixed list of day headers and notification rows, choosing the row
 * layout by item kind and filling each row from its notification. Headers read Today, Yesterday or
 * a dd.MM.yyyy date. Rows add title, subtitle, an icon loaded by Coil, a combined day-and-time
 * label and read styling. DiffUtil compares entries by notification id plus sensor id, so list
 * updates animate per notification.
 */
package app.notification.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import de.dalsavel.databinding.ViewholderNotifficationListEntryBinding
import de.dalsavel.databinding.ViewholderNotifficationListSectionBinding
import de.dalsavel.shared.model.sensor.notification.Notification
import de.dalsavel.shared.util.format
import de.dalsavel.shared.util.isToday
import de.dalsavel.shared.util.isYesterday
import de.dalsavel.swms.R

class NotificationListAdapter(val onNotificationClickedCallback: (Notification) -> Unit) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(NotificationDiffCallback()) {

    /**
     * View type 0 is a day header and 1 a notification row; onCreateViewHolder relies on the same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is ListItem.SectionItem -> 0
            is ListItem.EntryItem  -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        if (holder is SectionViewHolder) {
            val ti = (item as ListItem.SectionItem)
            val date = ti.date
            val name = when {
                date.isToday() -> holder.binding.root.context.getString(R.string.date_today)
                date.isYesterday() -> holder.binding.root.context.getString(R.string.date_yesterday)
                else -> date.format("dd.MM.yyyy")
            }
            holder.binding.title.text = name
        }
        if (holder is NotificationViewHolder) {
            val ma = (item as ListItem.EntryItem)
            val res = holder.binding.root.context
            holder.binding.title.text = ma.notification.title
            holder.binding.subtitle.text = ma.notification.subtitle
            val im = ma.notification.icon
            holder.binding.icon.load(im)
            val date = ma.notification.date
            val time = date.format("HH:mm:ss")
            val dayText = when {
                date.isToday() -> res.getString(R.string.date_today)
                date.isYesterday() -> res.getString(R.string.date_yesterday)
                else -> date.format("dd.MM.yyyy")
            }

            // For a notification from yesterday at 14:05:09, dayText is the Yesterday string and
            // time is 14:05:09; both fill the combined-date resource.
            val fullText = res.getString(R.string.notification_combined_date, dayText, time)
            holder.binding.date.text = fullText
            var read = false
            if (ma.notification.readAt != null) {
                read = true
            }
            // A server read timestamp sets the local flag to true on this object for good, so the
            // row shows as read if either the server or an earlier click marked it.
            if (read) {
                ma.notification.isReadLocally = true
            }
            if (ma.notification.isReadLocally) {
                holder.setRead(ma.notification.isReadLocally)
            } else {
                holder.setRead(read)
            }
            // A fresh listener is set on every bind so it holds the current holder and item, not
            // those of a recycled row.
            holder.binding.root.setOnClickListener(
                NotificationClickListener(holder, ma) {
                    onNotificationClickedCallback(it)
                }
            )
        }
    }

    /**
     * Any view type other than 0 gets the entry layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if(viewType == 0) {
            val binding = ViewholderNotifficationListSectionBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_notiffication_list_section,
                    parent,
                    false
                )
            )
            return SectionViewHolder(binding)
        } else {
            val binding = ViewholderNotifficationListEntryBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_notiffication_list_entry,
                    parent,
                    false
                )
            )
            return NotificationViewHolder(
                binding
            )
        }
    }

    class NotificationDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // Section headers are never matched as the same item, so every update treats them as
            // removed and reinserted; entries match when both notification id and sensor id agree.
            if (oldItem is ListItem.EntryItem && newItem is ListItem.EntryItem) {
                return oldItem.notification.id == newItem.notification.id && oldItem.notification.sensorId == newItem.notification.sensorId
            }
            return false
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            if (oldItem is ListItem.SectionItem && newItem is ListItem.SectionItem) {
                return oldItem.date == newItem.date
            } else if (oldItem is ListItem.EntryItem && newItem is ListItem.EntryItem) {
                // Entries whose notifications are not equal are rebound.
                return oldItem.notification == newItem.notification
            }
            return false
        }
    }
}
