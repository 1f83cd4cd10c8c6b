/*
 * Binds alarm configurations to list rows. ListAdapter diffs each submitted list with
 * AlarmConfigurationDiffCallback and only rebinds rows that changed. Each bind fills in the title,
 * type text, icon, up to three tag chips, and a click listener that passes the entry to the
 * callback given at construction. Every field is set again on each bind because holders are reused
 * for different entries.
 */
package settings.alarmconfig.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.alarmconfig.detail.adapter.AlarmConfigurationClickListener
import app.alarmconfig.detail.adapter.AlarmConfigurationViewHolder
import app.alarmconfig.views.TagChipView
import coil.api.load
import de.dalsavel.databinding.ViewholderAlarmConfigurationListBinding
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigType
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration

class AlarmConfigurationListAdapter(private val onConfigurationClickedCallback: (alarmConfiguration: AlarmConfiguration) -> Unit) :
        ListAdapter<AlarmConfiguration, RecyclerView.ViewHolder>(AlarmConfigurationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            AlarmConfigurationViewHolder(ViewholderAlarmConfigurationListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // AlarmConfigurationViewHolder.
        val binding = (holder as AlarmConfigurationViewHolder).binding
        val entry = getItem(position)

        binding.alarmConfigTitle.text = entry.title
        binding.alarmConfigType.text = AlarmConfigType.getStringForAlarmType(entry.type)
        // Coil loads the icon URL asynchronously into the image view.
        binding.alarmConfigIcon.load(entry.iconUrl)

        // one tag chip each for title, operator and value, where present
        val context = binding.root.context
        // A recycled row still holds the chips of the entry it showed before.
        binding.alarmConfigTagChipsLayout.removeAllViews()
        // Each non-null field adds one chip. For example, an entry with a title and value but no
        // operator gets two chips: the title, then the value as text.
        entry.title?.let { title ->
            val chip = TagChipView(context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so this is 5 px left and right regardless of screen
            // density.
            params.setMargins(5, 0, 5, 0)
            chip.layoutParams = params
            chip.setTitle(title)
            binding.alarmConfigTagChipsLayout.addView(chip)
        }
        entry.operator?.let { operator ->
            val chip = TagChipView(context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(5, 0, 5, 0)
            chip.layoutParams = params
            chip.setTitle(operator.operatorName)
            binding.alarmConfigTagChipsLayout.addView(chip)
        }
        entry.value?.let { value ->
            val chip = TagChipView(context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(5, 0, 5, 0)
            chip.layoutParams = params
            chip.setTitle(value.toString())
            binding.alarmConfigTagChipsLayout.addView(chip)
        }

        // A fresh listener is set on every bind and captures this entry, so a reused row reports
        // the entry it currently shows.
        binding.root.setOnClickListener(AlarmConfigurationClickListener(onConfigurationClickedCallback, entry))
    }

}
