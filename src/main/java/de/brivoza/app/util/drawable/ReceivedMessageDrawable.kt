/*
 * Builds and strokes the outline of a chat bubble whose body starts dp16 from the left edge and
 * has a triangular tail pointing left. onBoundsChange rebuilds the shared path from the new size,
 * and draw only strokes that path, so the path must be set before the first draw. SharingDrawable
 * reuses path and paint but replaces the shape. Alpha and color filter calls are ignored.
 */
package de.brivoza.app.util.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import de.brivoza.app.R
import de.brivoza.app.util.bindDimen
import de.brivoza.app.util.dpToPx

open class ReceivedMessageDrawable: Drawable() {
    companion object {

        /**
         * Stroke width of 1 dp. Half of it insets the path so the stroke, which is centred on the
         * line, stays inside the bounds.
         */
        val BORDER_WIDTH = dpToPx(1).toFloat()
        val HALF_BORDER_WIDTH = BORDER_WIDTH / 2

        @JvmStatic
        fun create() = ReceivedMessageDrawable()
    }

    val path = Path()
    val paint = Paint()
    val dp16 = bindDimen(R.dimen.chat_message_16dp)
    val dp24 = bindDimen(R.dimen.chat_message_24dp)
    val dp32 = bindDimen(R.dimen.chat_message_32dp)
    val dp40 = bindDimen(R.dimen.chat_message_40dp)
    val dp64 = bindDimen(R.dimen.chat_message_64dp)

    init {
        paint.color = Color.LTGRAY
        paint.style= Paint.Style.STROKE
        paint.strokeWidth = BORDER_WIDTH
    }

    override fun draw(canvas: Canvas) {

        canvas.drawPath(path, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Coordinates start at (0,0) and ignore bounds.left and bounds.top. The right and bottom
        // edges are pulled in by half the stroke.
        val width = bounds.width() - HALF_BORDER_WIDTH
        val height = bounds.height() - HALF_BORDER_WIDTH

        path.reset()
        path.moveTo(dp16,HALF_BORDER_WIDTH)

        // This is the same test as bounds.height() > dp64. Taller bubbles get the tail tip at
        // dp24, reaching down to dp40; shorter ones put the tip at dp16 and reach down to dp32.
        if (height + HALF_BORDER_WIDTH > dp64) {
            path.lineTo(dp16, dp24)
            path.lineTo(HALF_BORDER_WIDTH, dp24)
            path.lineTo(dp16, dp40)
        } else {
            path.lineTo(dp16, dp16)
            path.lineTo(HALF_BORDER_WIDTH, dp16)
            path.lineTo(dp16, dp32)
        }

        path.lineTo(dp16, height)
        path.lineTo(width, height)
        path.lineTo(width, HALF_BORDER_WIDTH)
        path.lineTo(dp16, HALF_BORDER_WIDTH)
        path.close()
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
