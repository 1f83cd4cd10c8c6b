/*
 * Runs the optional action on a positive click, then dismisses the dialog.
 */
package app.feedback.actions

import android.content.DialogInterface

class PositiveActionListener(
  private val action: (() -> Unit)?
) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, which: Int) {
    action?.invoke()
    di.dismiss()
  }
}
