/*
 * Draws a date header above each message that starts a new day and reserves space for it.
 * getItemOffsets sets the item's top inset to the header's height, and onDraw paints the header
 * into that gap. Both use requireDate on the loader's message list to decide, and fixLayoutSize to
 * measure a detached header binding before its height is read.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.TextBinding as ItemDateBinding
import app.sync2.MessageLoader as XMessageLoader
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.util.isSameDate
import de.brivoza.app.util.prettyDateLong
import data.observable.OrderedItemList as RxSortedList

import java.util.ArrayList

class MessageSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Adapter positions index this list directly, so it must have the same order and size as the
     * adapter's items.
     */
    val messages: RxSortedList<Message> = XMessageLoader.messages

    /**
     * @see RecyclerView.ItemDecoration.onDraw
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // One detached header view per draw pass, reused for every child. It only has a height
        // once fixLayoutSize has measured it.
        val binding = ItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        for (i in 0 until parent.childCount) {
            val recyclerViewItem = parent.getChildAt(i)
            // During animations this can be NO_POSITION (-1). requireDate returns false for it
            // because -1 is outside 0 until size.
            val position = parent.getChildAdapterPosition(recyclerViewItem)
            // Check whether a date header belongs above this item
            if (requireDate(messages, position)) {
                val message = messages[position]
                binding.label.text = prettyDateLong(parent.context, message.created)
                // Set measure and layout for drawn child
                fixLayoutSize(binding.root, parent)
                c.save()
                // Places the header's bottom edge on the item's top, filling the inset set in
                // getItemOffsets. For example, an item top of 300 and a header height of 48 draw
                // the header at y = 252.
                c.translate(0f, (recyclerViewItem.top - binding.root.height).toFloat())
                binding.root.draw(c)
                c.restore()
            }
        }
    }

    /**
     * @see RecyclerView.ItemDecoration.getItemOffsets
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val binding = ItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && requireDate(messages, position)) {
            val message = messages[position]
            binding.label.text = prettyDateLong(parent.context, message.created)
            fixLayoutSize(binding.root, parent)
            // The same text and measuring as in onDraw, so the reserved gap matches the height of
            // the drawn header.
            outRect.top = binding.root.height
        }
    }


    /**
     * Position 0 always gets a header. Any other position gets one when its created date differs
     * from the previous message's, unless its type is 8, which never gets one. For example, if
     * position 5 was created the day after position 4, it returns true.
     */
    private fun requireDate(messages: ArrayList<Message>, position: Int): Boolean {
        return when {
            position == 0 -> true
            position in 0 until messages.size -> {
                val message = messages[position]
                when {
                    message.type != 8L -> !isSameDate(message.created, messages[position - 1].created)
                    else -> false
                }
            }
            else -> false
        }
    }


    /**
     * The header is never attached, so no layout pass reaches it. It is measured at the parent's
     * exact width minus horizontal padding, then laid out at the origin so that its width and
     * height become readable.
     */
    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets a wrap_content header take its natural height whatever the parent's
        // height is.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children (headers)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
