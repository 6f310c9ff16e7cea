/*
 * Extends the filled sent-message bubble with a red stroked outline that follows the same
 * right-pointing tail. super.onBoundsChange builds the fill path first, and then borderPath is
 * built inset by half the stroke on the left, top and bottom. draw paints the fill before the
 * border, so the border sits on top.
 */
package de.brivoza.app.util.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect

import de.brivoza.app.R
import de.brivoza.app.util.bindColor
import de.brivoza.app.util.dpToPx

class ReloadSentMessageDrawable : SentMessageDrawable() {
    companion object {

        /**
         * Own 1 dp stroke width, kept separate from the constants in ReceivedMessageDrawable.
         */
        val BORDER_WIDTH = dpToPx(1).toFloat()
        val HALF_BORDER_WIDTH = BORDER_WIDTH / 2

        @JvmStatic
        fun create() = ReloadSentMessageDrawable()
    }

    val borderPaint = Paint()
    val borderPath = Path()

    init {
        borderPaint.color = bindColor(R.color.message_red)
        borderPaint.style= Paint.Style.STROKE
        borderPaint.strokeWidth = BORDER_WIDTH
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        borderPath.reset()
        borderPath.moveTo(HALF_BORDER_WIDTH,HALF_BORDER_WIDTH)
        borderPath.lineTo(width - dp16,HALF_BORDER_WIDTH)

        // Uses the same tail choice as the fill path, so the border and the fill line up.
        if (height > dp64) {
            borderPath.lineTo(width - dp16, dp24)
            borderPath.lineTo(width, dp24)
            borderPath.lineTo(width - dp16, dp40)
        } else {
            borderPath.lineTo(width - dp16, dp16)
            borderPath.lineTo(width, dp16)
            borderPath.lineTo(width - dp16, dp32)
        }

        borderPath.lineTo(width - dp16, height - HALF_BORDER_WIDTH)
        borderPath.lineTo(HALF_BORDER_WIDTH, height - HALF_BORDER_WIDTH)
        borderPath.close()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawPath(borderPath, borderPaint)
    }
}
