/*
 * Paints a drawable divider under each visible list child, except children whose view type is 3,
 * and reserves no layout space for it. The drawable is loaded once at construction; if it is null,
 * nothing is drawn.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.dalsavel.swms.R

class ListDividerDecoration(
  context: Context
) : RecyclerView.ItemDecoration() {

  private val divider = context.getDrawable(R.drawable.drawable_divider)

  override fun onDraw(
    c: Canvas,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val divider = this.divider ?: return

    val childCount = parent.childCount

    for (index in 0 until childCount) {
      val currentChild = parent.getChildAt(index)
      // The view type of the child's holder (also while it animates out). Without an adapter the
      // type is null, and the child still gets a divider.
      val viewType = parent.adapter?.let { parent.getChildViewHolder(currentChild).itemViewType }

      if (viewType != null && viewType == 3) {
        continue
      }

      val left = parent.paddingLeft
      val right = parent.width - parent.paddingRight
      // The divider sits right below the child's bottom margin. For example, a child ending at
      // 200px with an 8px margin and a 1px-tall drawable gets a divider from 208 to 209.
      val top = currentChild.bottom + (currentChild.layoutParams as RecyclerView.LayoutParams).bottomMargin
      val bottom = top + divider.intrinsicHeight

      divider.setBounds(
        left,
        top,
        right,
        bottom
      )

      divider.draw(c)
    }
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {}
}
