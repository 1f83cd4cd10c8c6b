/*
 * View holder for one notification row, exposing its binding and a setter for the read style.
 */
package app.notification.list

import androidx.recyclerview.widget.RecyclerView
import de.dalsavel.databinding.ViewholderNotifficationListEntryBinding

class NotificationViewHolder(_binding: ViewholderNotifficationListEntryBinding) :
    RecyclerView.ViewHolder(_binding.root) {
        val binding = _binding

        fun setRead(read: Boolean) {
            // Unread rows are bold and read rows are normal. Both cases set the typeface, so a
            // recycled holder takes the current row's style.
            val style = if (read) android.graphics.Typeface.NORMAL else android.graphics.Typeface.BOLD

            binding.title.setTypeface(null, style)
            binding.subtitle.setTypeface(null, style)
            binding.date.setTypeface(null, style)
        }
    }
