/*
 * Fills a chat bubble with a tail on the right edge in light gray, with no stroke. onBoundsChange
 * rebuilds the path and draw fills it. ReloadSentMessageDrawable reuses path, the dp fields and
 * draw, and adds a border on top. Alpha and color filter calls are ignored.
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

open class SentMessageDrawable: Drawable() {
    companion object {

        @JvmStatic
        fun create() = SentMessageDrawable()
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
        paint.style= Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        path.reset()
        // After reset the path has no moveTo, so this first segment starts at (0,0). No inset is
        // needed, because a fill has no stroke spilling over the edge.
        path.lineTo(width - dp16,0f)

        // Bubbles taller than dp64 get the tail from dp24 to dp40, and shorter ones get it from
        // dp16 to dp32. The tip itself touches the right edge at x = width.
        if (height > dp64) {
            path.lineTo(width - dp16, dp24)
            path.lineTo(width, dp24)
            path.lineTo(width - dp16, dp40)
        } else {
            path.lineTo(width - dp16, dp16)
            path.lineTo(width, dp16)
            path.lineTo(width - dp16, dp32)
        }

        path.lineTo(width - dp16, height)
        path.lineTo(0f, height)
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
