/*
 * Shows a dialog as soon as it is constructed, with a text field that starts with the old name,
 * and reports the submitted text through the callback. The constructor inflates the layout, checks
 * that the field exists, wraps it in the binding, then builds and shows the dialog, so no later
 * call is needed. Accept passes the text to the callback, or null when the field is empty. Cancel
 * does nothing beyond letting the dialog close.
 */
package app.feedback.actions

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import de.dalsavel.databinding.DialogUpdateSensorNameBinding
import de.dalsavel.swms.R

class UpdateSensorNameDialog(
  numeric: Boolean,
  title: String,
  context: Context,
  oldName: String,
  private val callback: NameUpdateCallback
) {
  interface NameUpdateCallback {
    fun onNameSubmitted(newName: String?)
  }

  init {
    val root = LayoutInflater.from(context)
      .inflate(R.layout.dialog_update_sensor_name, null, false)
    // A layout that lacks the field fails fast here, with an error naming the missing ID.
    val newSensorNameInputField = root.findViewById<TextInputEditText>(R.id.newSensorNameInputField)
      ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.newSensorNameInputField)}")
    val binding = DialogUpdateSensorNameBinding(root as ConstraintLayout, newSensorNameInputField)

    binding.newSensorNameInputField.setText(oldName)

    if (numeric) {
      // Digits only; this replaces whatever input type the layout set.
      binding.newSensorNameInputField.inputType = InputType.TYPE_CLASS_NUMBER
    }

    MaterialAlertDialogBuilder(context).apply {
      setTitle(title)
      setView(binding.root)

      setPositiveButton(
        R.string.dialog_sensor_update__button_accept,
        DialogInterface.OnClickListener { _, _ ->
          if (!binding.newSensorNameInputField.text.isNullOrEmpty()) {
            callback.onNameSubmitted(binding.newSensorNameInputField.text.toString())
          } else {
            callback.onNameSubmitted(null)
          }
        }
      )

      setNegativeButton(
        context.getText(R.string.dialog_sensor_update__button_cancel),
        NoOpClickListener
      )

      show()
    }
  }
}
