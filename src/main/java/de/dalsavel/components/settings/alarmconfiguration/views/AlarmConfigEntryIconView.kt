/*
 * Shows one alarm-configuration row with a title and an icon that Coil loads from the selected
 * entry's URL, and passes row taps to an IconPickerClickListener built with this view and its
 * context. The list of choices and the callback are only stored here, for whoever reads them back
 * from the view. Each property setter is renamed for the JVM so the explicit set functions below
 * can keep the plain setX names.
 */
package de.dalsavel.components.settings.alarmconfiguration.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.alarmconfig.views.IconPickerClickListener
import coil.api.load
import de.dalsavel.databinding.ViewAlarmConfigurationEntryIconBinding
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

class AlarmConfigEntryIconView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding : ViewAlarmConfigurationEntryIconBinding

    var title : String? = null
        @JvmName("assignTitle") set(value) {
            field = value
            binding.configurationTitle.text = value
        }

    /**
     * Plain storage: nothing in this class reads it or redraws when it changes.
     */
    @set:JvmName("assignSelectionEntries") var selectionEntries : List<AlarmConfigurationIcon>? = null

    var selectedEntry : AlarmConfigurationIcon? = null
        @JvmName("assignSelectedEntry") set(value) {
            field = value
            binding.configurationValueIcon.load(value?.url)
        }

    @set:JvmName("assignActionCallback") var actionCallback : ((AlarmConfigurationIcon) -> Unit)? = null

    init {
        binding = ViewAlarmConfigurationEntryIconBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener(IconPickerClickListener(this,context))
    }

    // The screens set these entries through Java-style setters.
    fun setTitle(title: String?) { this.title = title }
    fun setSelectionEntries(entries: List<AlarmConfigurationIcon>?) { selectionEntries = entries }
    fun setSelectedEntry(entry: AlarmConfigurationIcon?) { selectedEntry = entry }
    fun setActionCallback(callback: ((AlarmConfigurationIcon) -> Unit)?) { actionCallback = callback }
}
