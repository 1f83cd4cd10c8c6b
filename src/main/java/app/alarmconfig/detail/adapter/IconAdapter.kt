/*
 * Lists alarm configuration icons in a RecyclerView: each row loads its image from the icon url
 * with Coil, shows a text for the icon identifier, and hands the icon to the callback on tap. Rows
 * are inflated from ViewholderConfigurationEntrySelectionBinding, and IconDiffCallback decides
 * which items changed.
 */
package app.alarmconfig.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import coil.Coil
import coil.request.ImageRequest
import de.dalsavel.databinding.ViewholderConfigurationEntrySelectionBinding
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

class IconAdapter(
    private val callback: (AlarmConfigurationIcon) -> Unit
) : ListAdapter<AlarmConfigurationIcon, SelectionViewHolder>(IconDiffCallback()) {

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {

        val selection = getItem(position)

        val imageView = holder.binding.configSelectionIcon
        val context = imageView.context
        // Coil's shared image loader for this context; enqueue runs the request asynchronously and
        // draws the result into imageView when it finishes.
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(selection.url)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)

        holder.binding.configSelectionIconDescription.text =
            AlarmConfigurationIcon.AlarmConfigIconIdentifier.getStringForIdentifier(
                (selection.identifier)
            )
        // The listener is replaced on each bind, so a recycled row reports its current icon.
        holder.binding.root.setOnClickListener(IconClickListener(callback, selection))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SelectionViewHolder(
            ViewholderConfigurationEntrySelectionBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }
}
