/*
 * Forwards view clicks to the optional callback; a null callback ignores them.
 */
package app.ui.click

import android.view.View

class FunctionClickListener(
  private val callback: (() -> Unit)?
) : View.OnClickListener {
  override fun onClick(view: View) {
    callback?.invoke()
  }
}
