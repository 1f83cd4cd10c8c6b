/*
 * Puts an equal 2dp gap on all four sides of every list item, converted to pixels with the system
 * display density. At density 3 each side gets 6 pixels, and fractional results are truncated.
 */
package app.ui.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SmallSpacingDecoration(
  top: Int,
  bottom: Int
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val size = 2f

    outRect.left = (size * Resources.getSystem().displayMetrics.density).toInt()
    outRect.right = (size * Resources.getSystem().displayMetrics.density).toInt()
    outRect.bottom = (size * Resources.getSystem().displayMetrics.density).toInt()
    outRect.top = (size * Resources.getSystem().displayMetrics.density).toInt()
  }
}
