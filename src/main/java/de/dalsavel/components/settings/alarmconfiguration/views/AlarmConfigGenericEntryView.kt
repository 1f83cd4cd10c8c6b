package de.dalsavel.components.settings.alarmconfiguration.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.selection.TextGridDialog
import app.feedback.actions.UpdateSensorNameDialog
import de.dalsavel.databinding.ViewAlarmConfigurationEntryBinding

/**
 * A view to display generic entries in the alarm configuration setting. These entries can hold
 * data for a certain attribute in an alarm configuration. The data is being configured by
 * interacting with the entry.
 * The supported entry types are displayed by the [Entry] class.
 * The view automatically switches the view states by being passed in anew [entry] to
 * the [AlarmConfigGenericEntryView].
 *
 * @property binding Required view binding.
 * @property entry The switchable entry states. See [Entry] class.
 */
class AlarmConfigGenericEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
  ConstraintLayout(context, attrs, 0) {

  private val binding: ViewAlarmConfigurationEntryBinding =
    ViewAlarmConfigurationEntryBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Kotlin does not run this setter for the initial value, so the layout's own default state shows
   * until an entry is assigned.
   */
  var entry: Entry = Entry.TextEntry()
    @JvmName("assignEntry") set(value) {
      field = value
      when (value) {
        is Entry.TextEntry -> with(binding) {
          configurationValueText.apply {
            visibility = VISIBLE
            text = value.value
          }
          configurationValueColor.visibility = GONE
          // Each assignment replaces the click listener, so only the most recent entry's dialog
          // opens.
          root.setOnClickListener {
            // The dialog is prefilled with the text on screen, not value.value, so a name
            // submitted earlier is shown again.
            UpdateSensorNameDialog(
              value.isNumericKeyboard,
              "${value.title} eingeben",
              this@AlarmConfigGenericEntryView.context,
              configurationValueText.text.toString(),
              object : UpdateSensorNameDialog.NameUpdateCallback {
                override fun onNameSubmitted(name: String?) {
                  // The callback runs before the label changes; the label shows the submitted name
                  // even when no callback is set.
                  value.actionCallback?.let { callback -> callback(name) }
                  binding.configurationValueText.text = name
                }
              }
            )
          }
        }
        is Entry.ColorEntry -> with(binding) {
          configurationValueColor.apply {
            visibility = VISIBLE
            // currentColor must be a string Color.parseColor accepts, such as "#FF0000"; other
            // input makes parsing fail.
            background.mutate().setTint(Color.parseColor(value.currentColor))
          }
          configurationValueText.visibility = GONE
          root.setOnClickListener {
            TextGridDialog(
              value.selectionColorList,
              value.title ?: "",
              this@AlarmConfigGenericEntryView.context,
              object : TextGridDialog.TextSelectionListener {
                override fun onItemSelected(selection: String) {
                  // Only the tint changes here. The entry's currentColor stays as it was, so
                  // assigning the same entry again brings back the old color.
                  configurationValueColor.background.mutate().setTint(Color.parseColor(selection))
                  value.actionCallback?.invoke(selection)
                }
              })
          }
        }
      }
    }

  // The screens set the entry through a Java-style setter.
  fun setEntry(entry: Entry) { this.entry = entry }

  fun setEntryTitle(title: String) {
    binding.configurationTitle.text = title
  }

  fun setEntryTitleRes(@StringRes title: Int) {
    // The string is resolved through the root's context, the same one the view was inflated with.
    setEntryTitle(binding.root.context.getString(title))
  }

  /**
   * Representation of the different possible entry types for
   * [AlarmConfigGenericEntryView].
   * Supports a [TextEntry] and a [ColorEntry].
   */
  sealed class Entry {
    /**
     * A text entry, may have a preset [value] and/or a [title].
     * [isNumericKeyboard] controls whether a numeric keyboard should be
     * displayed when changing a text via a
     * [app.feedback.actions.UpdateSensorNameDialog].
     */
    data class TextEntry(
      val isNumericKeyboard: Boolean = false,
      val title: String? = null,
      val value: String? = null,
      val actionCallback: ((String?) -> Unit)? = null
    ) : Entry()

    /**
     * A color based entry. May have a [currentColor], a title [title], a [actionTitle] and a
     * list of [selectionColorList] containing all hex colors available for selection. When a
     * color should be selected the [actionCallback] will be triggered to give the parent view
     * control over the selection callback.
     */
    data class ColorEntry(
      val title: String? = null,
      val currentColor: String? = null,
      val selectionColorList: List<String>? = null,
      val actionTitle: String? = null,
      val actionCallback: ((String) -> Unit)? = null
    ) : Entry()
  }
}
