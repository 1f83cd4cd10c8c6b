/*
 * Shows one alarm-configuration row with a title and the chosen text value, and passes row taps to
 * an EntryPickerClickListener built with this view and its context. The choices and the callback,
 * which takes the chosen text and its index, are only stored here for readers of this view. The
 * JVM-renamed setters leave the plain setX names to the explicit functions below.
 */
package de.dalsavel.components.settings.alarmconfiguration.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.alarmconfig.views.EntryPickerClickListener
import de.dalsavel.databinding.ViewAlarmConfigurationEntrySelectionBinding

class AlarmConfigEntrySelectionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding : ViewAlarmConfigurationEntrySelectionBinding

    var title : String? = null
        @JvmName("assignTitle") set(value) {
            field = value
            binding.configurationTitle.text = value
        }

    @set:JvmName("assignSelectionEntries") var selectionEntries : List<String>? = null

    var selectedEntry : String? = null
        @JvmName("assignSelectedEntry") set(value) {
            field = value
            // The value is shown as given, without checking that it appears in selectionEntries.
            binding.configurationValueText.text = value
        }

    @set:JvmName("assignActionCallback") var actionCallback : ((selectedText : String, selectionIndex : Int) -> Unit)? = null

    init {
        binding = ViewAlarmConfigurationEntrySelectionBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener(EntryPickerClickListener(this,context))
    }

    // The screens set these entries through Java-style setters.
    fun setTitle(title: String?) { this.title = title }
    fun setSelectionEntries(entries: List<String>?) { selectionEntries = entries }
    fun setSelectedEntry(entry: String?) { selectedEntry = entry }
    fun setActionCallback(callback: ((String, Int) -> Unit)?) { actionCallback = callback }
}
