/*
 * Gives grid cells outer margins on the grid's edges and innerMargin between neighbours.
 * getItemOffsets reads the adapter's item count and the view's adapter position, and the four
 * private checks then turn that position into a row and column. Items are treated as one cell
 * each, filled left to right in rows of spanCount.
 */
package de.brivoza.app.util.decorator

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import kotlin.math.max

class GridDecorator(
    var leftMargin: Int,
    var topMargin: Int,
    var rightMargin: Int,
    var bottomMargin: Int,
    var innerMargin: Int,
    spanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Clamped to at least 1, so the divisions and remainders below never divide by zero.
     */
    var spanCount = max(1, spanCount)


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = if (parent.adapter != null) {
            parent.adapter!!.itemCount
        } else {
            0
        }
        if (itemCount != 0) {
            var adapterPos = parent.getChildAdapterPosition(view)
            // Views without a current adapter position (NO_POSITION, -1) keep the offsets left by
            // super.
            if (adapterPos >= 0) {
                outRect.left = if (isLeftCol(adapterPos)) leftMargin else innerMargin
                outRect.right = if (isRightCol(adapterPos)) rightMargin else innerMargin
                outRect.top = if (isTopRow(adapterPos)) topMargin else innerMargin
                outRect.bottom = if (isBottomRow(adapterPos, itemCount)) bottomMargin else innerMargin
            }
        }
    }


    private fun isTopRow(adapterPos: Int): Boolean {
        return adapterPos < spanCount
    }

    private fun isBottomRow(adapterPos: Int, itemCount: Int): Boolean {
        // Compares the item's row with the last row. With 7 items and spanCount 3, the last row is
        // 6/3 = 2, so only position 6 gets bottomMargin.
        return (adapterPos / spanCount) == ( (itemCount-1) / spanCount)
    }

    private fun isLeftCol(adapterPos: Int): Boolean {
        return (adapterPos % spanCount) == 0
    }

    private fun isRightCol(adapterPos: Int): Boolean {
        return (adapterPos % spanCount) == (spanCount-1)
    }
}
