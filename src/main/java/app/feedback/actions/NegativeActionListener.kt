/*
 * Runs the optional action, if any, then dismisses the clicked dialog.
 */
package app.feedback.actions

import android.content.DialogInterface

class NegativeActionListener(
  private val action: (() -> Unit)?
) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, which: Int) {
    action?.invoke()
    di.dismiss()
  }
}
