/*
 * Spaces the treasure box grid evenly across the screen width and draws a link bitmap in the gap
 * after each visible box except the last. itemSpacing is computed once from the screen width, the
 * list margin and spanCount box widths. getItemOffsets splits that spacing between the columns,
 * and onDraw uses half of it to place each link. Each link's drawable comes from the TimesLookup
 * for that child index.
 */
package com.b.w.mobile.ui.pwheel

import screen.ScreenUtils
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import game.times.TimesLookup

class TreasureBoxesItemDecoration(
    private val context: Context,
    private val spanCount: Int,
    private val bitmapResourceGetter: TimesLookup
) : RecyclerView.ItemDecoration() {
    /**
     * The free width is divided among spanCount - 1 gaps, so spanCount must be at least 2.
     * Example: width 1080, margin 40, box width 200 and spanCount 4 give (1080 - 40 - 800) / 3 =
     * 80.
     */
    private val itemSpacing = (ScreenUtils.getScreenWidth(context) - context.resources
        .getDimension(com.b.w.mobile.ui.core.R.dimen.box_list_margin) - context.resources
        .getDimension(com.b.w.mobile.ui.core.R.dimen.box_item_width) * spanCount) / (spanCount - 1)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val index = parent.getChildAdapterPosition(view)
        val column = index % spanCount
        // With spacing 80 and 4 columns, column 0 gets 0 left and 60 right, and column 1 gets 20
        // and 40. Every pair of neighbours then adds up to 80, and the outer edges stay flush.
        val left = column * itemSpacing / spanCount
        val right = itemSpacing - (column + 1) * itemSpacing / spanCount
        outRect.left = left.toInt()
        outRect.right = right.toInt()
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childCount = parent.childCount
        val paint = Paint()
        if (childCount > 0) {
            // These indices are on-screen child positions, not adapter positions. The bitmap is
            // decoded again for each link on every draw, placed 22 px left of the child's right
            // edge plus half the gap, at the list margin's height.
            for (i in 0.until(childCount - 1)) {
                val childView = parent.getChildAt(i)
                c.drawBitmap(
                    BitmapFactory.decodeResource(context.resources, bitmapResourceGetter.getTimesAt(i)),
                    childView.right.toFloat() - 22 + itemSpacing / 2,
                    context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.box_list_margin),
                    paint
                )
            }
        }
    }

}
