/*
 * Fills and strokes two boxes that share a vertical divider, inset dp14 from the top and bottom.
 * onBoundsChange rebuilds one path with two contours. draw fills it with innerPaint before
 * stroking it with paint, so the border stays visible over the fill.
 */
package de.brivoza.app.util.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import de.brivoza.app.util.dpToPx

/**
 * Draws two adjacent boxes, split at 7/11 of the width, filled with the inner color and
 * outlined with the border color.
 */
class ShopItemDrawable(inColor: Int, borderColor: Int) : Drawable() {
    companion object {

        /**
         * Stroke of 1.5 dp. Half of it insets the shape so the stroke stays inside the bounds.
         */
        val BORDER_WIDTH = dpToPx(1.5f).toFloat()
        val HALF_BORDER_WIDTH = BORDER_WIDTH / 2

        @JvmStatic
        fun create() = ReceivedMessageDrawable()
    }

    val path = Path()
    val paint = Paint()
    private val innerPaint = Paint()
    private val dp14 = dpToPx(14).toFloat()

    init {
        paint.color = borderColor
        paint.style= Paint.Style.STROKE
        paint.strokeWidth = BORDER_WIDTH

        innerPaint.color = inColor
        innerPaint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, innerPaint)
        canvas.drawPath(path, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val width = bounds.width() - HALF_BORDER_WIDTH
        val height = bounds.height() - HALF_BORDER_WIDTH
        // Example with a half stroke of 1 px and a bounds width of 111: width is 110 and dividerX
        // is 7 * 110 / 11 - 1 = 69.
        val dividerX = 7 * width / 11 - HALF_BORDER_WIDTH

        path.reset()
        path.moveTo(HALF_BORDER_WIDTH, dp14 + HALF_BORDER_WIDTH)

        path.lineTo(dividerX, dp14 + HALF_BORDER_WIDTH)
        path.lineTo(dividerX, height - dp14)
        path.lineTo(HALF_BORDER_WIDTH, height - dp14)
        path.close()

        // The second contour is left open. Its left side lies on the first box's closed right
        // edge, and the fill closes it implicitly.
        path.moveTo(dividerX, dp14 + HALF_BORDER_WIDTH)
        path.lineTo(width, dp14 + HALF_BORDER_WIDTH)
        path.lineTo(width, height - dp14)
        path.lineTo(dividerX, height - dp14)
    }

    override fun setAlpha(alpha: Int) {
        // nothing
    }

    @Suppress("OverridingDeprecatedMember")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }
}
