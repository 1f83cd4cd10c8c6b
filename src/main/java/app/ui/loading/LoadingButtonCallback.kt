package app.ui.loading

import android.graphics.drawable.Drawable
import de.dalsavel.shared.ui.button.LoadingMaterialButton
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * Restarts the button's animation whenever it ends, so the spinner loops.
 */
class LoadingButtonCallback(private val button: LoadingMaterialButton) : Animatable2Compat.AnimationCallback() {
  // Starts the button's animated drawable again
  override fun onAnimationEnd(drawable: Drawable?) {
    // Nothing happens when the button has no animated drawable.
    button.animatedDrawable?.start()
  }
}
