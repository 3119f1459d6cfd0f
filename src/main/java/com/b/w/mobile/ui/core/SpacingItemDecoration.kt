/*
 * Adds spacing around RecyclerView grid items by filling each item's offset rectangle from its
 * adapter position. Each horizontal gap is split between the two columns on either side of it, so
 * all columns keep the same width.
 */
package com.b.w.mobile.ui.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spanCount: Int = 1,
    private val xSpacing: Int,
    private val ySpacing: Int,
    private val includeEdge: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * Uses one spacing value for both axes.
     */
    constructor(spanCount: Int = 1, spacing: Int, includeEdge: Boolean = false) : this(
        spanCount = spanCount, xSpacing = spacing, ySpacing = spacing,
        includeEdge = includeEdge
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // The horizontal spacing is shared between neighbouring columns of a grid row.
        if (includeEdge) {
            // With spanCount 3 and xSpacing 30, the left/right offsets for the three columns are
            // 30/10, 20/20 and 10/30. The outer edges get the full 30, and each inner gap adds up
            // to 30. Integer division truncates when the split is uneven.
            outRect.left = xSpacing - column * xSpacing / spanCount

            outRect.right = (column + 1) * xSpacing / spanCount

            if (position < spanCount) {
                outRect.top = ySpacing
            }

            outRect.bottom = ySpacing
        } else {
            // Without edges, the same example gives 0/20, 10/10 and 20/0, so there is no outer
            // margin and inner gaps still total 30. Only rows after the first get top spacing.
            outRect.left = column * xSpacing / spanCount

            outRect.right = xSpacing - (column + 1) * xSpacing / spanCount

            if (position >= spanCount) {
                outRect.top = ySpacing
            }
        }
    }
}
