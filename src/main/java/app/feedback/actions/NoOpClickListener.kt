/*
 * Ignores every click, for buttons that need a listener without action.
 */
package app.feedback.actions

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface?, position: Int) {
    // Ignore
  }
}
