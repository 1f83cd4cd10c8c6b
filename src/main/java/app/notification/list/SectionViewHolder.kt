/*
 * View holder for a section row of the notification list, holding only its binding.
 */
package app.notification.list

import androidx.recyclerview.widget.RecyclerView
import de.dalsavel.databinding.ViewholderNotifficationListSectionBinding

class SectionViewHolder(_binding: ViewholderNotifficationListSectionBinding) :
    RecyclerView.ViewHolder(_binding.root) {
        val binding = _binding
    }
