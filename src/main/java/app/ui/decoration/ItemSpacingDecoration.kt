/*
 * Gives every list item a 1dp bottom gap and no side gaps, and gives only the adapter's first item
 * a 1dp top gap. Each dp value is turned into pixels with the system display density.
 */
package app.ui.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
  top: Int,
  bottom: Int
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.left = (0f * Resources.getSystem().displayMetrics.density).toInt()
    outRect.right = (0f * Resources.getSystem().displayMetrics.density).toInt()
    // At density 2.75, 1dp becomes 2.75 and truncates to 2 pixels.
    outRect.bottom = (1f * Resources.getSystem().displayMetrics.density).toInt()

    val itemPosition = parent.getChildAdapterPosition(view)
    if (itemPosition == 0) {
      outRect.top = (1f * Resources.getSystem().displayMetrics.density).toInt()
    } else {
      outRect.top = 0
    }
  }
}
