/*
 * Strokes a left-pointing bubble like ReceivedMessageDrawable, but with a narrower dp12 body
 * offset and a tail whose tip sits at dp24 whatever the height.
 */
package de.brivoza.app.util.drawable

import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect

import de.brivoza.app.R
import de.brivoza.app.util.bindDimen

class SharingDrawable: ReceivedMessageDrawable() {
    val dp12 = bindDimen(R.dimen.chat_message_12dp)

    override fun onBoundsChange(bounds: Rect) {
        // super builds the inherited path, which is then reset and replaced here, so the inherited
        // draw only ever draws this shape.
        super.onBoundsChange(bounds)

        val width = bounds.width() - HALF_BORDER_WIDTH
        val height = bounds.height() - HALF_BORDER_WIDTH

        path.reset()
        path.moveTo(dp12,HALF_BORDER_WIDTH)
        path.lineTo(dp12, dp16)
        path.lineTo(HALF_BORDER_WIDTH, dp24)
        path.lineTo(dp12, dp32)
        path.lineTo(dp12, height)
        path.lineTo(width, height)
        path.lineTo(width, HALF_BORDER_WIDTH)
        path.lineTo(dp12, HALF_BORDER_WIDTH)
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
