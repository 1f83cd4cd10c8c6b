package app.ui.loading

import android.graphics.drawable.Drawable
import de.dalsavel.shared.ui.button.LoadingMaterialButton
import x.y.a.a.c

/**
 * Base-class members a and c are used only as shown; this adds a restart hook.
 */
class LoadingButtonCallback(private val button: LoadingMaterialButton) : c() {
  // Starts the button's animated drawable again
  override fun a(drawable: Drawable) {
    // Nothing happens when the button has no animated drawable.
    button.animatedDrawable?.start()
  }
}
