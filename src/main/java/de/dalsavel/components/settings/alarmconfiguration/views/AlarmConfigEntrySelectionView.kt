package de.dalsavel.components.settings.alarmconfiguration.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.alarmconfig.views.EntryPickerClickListener
import de.dalsavel.databinding.ViewAlarmConfigurationEntrySelectionBinding

/**
 * Row with a title and the selected text; an EntryPickerClickListener given this view handles
 * taps.
 */
class AlarmConfigEntrySelectionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding : ViewAlarmConfigurationEntrySelectionBinding

    var title : String? = null
        set(value) {
            field = value
            binding.configurationTitle.text = value
        }

    var selectionEntries : List<String>? = null

    var selectedEntry : String? = null
        set(value) {
            field = value
            // A null entry shows empty text.
            binding.configurationValueText.text = value
        }

    /**
     * Receives the chosen text and its position.
     */
    var actionCallback : ((selectedText : String, selectionIndex : Int) -> Unit)? = null

    init {
        binding = ViewAlarmConfigurationEntrySelectionBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener(EntryPickerClickListener(this,context))
    }
}
