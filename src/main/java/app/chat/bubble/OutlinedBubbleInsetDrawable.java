/*
 * Outlines a left-tailed bubble like its parent but with a narrower, fixed tail: the body's left
 * edge sits at inset12 and the tail always spans size16 to size32 with its tip at size24, whatever
 * the height. onBoundsChange lets the parent build its path first, then resets and replaces it, so
 * only this shape is drawn.
 */
package app.chat.bubble;

import android.graphics.ColorFilter;
import android.graphics.Rect;

import de.brivoza.app.R;

import app.util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OutlinedBubbleInsetDrawable extends OutlinedBubbleDrawable {
   /**
    * Set when the instance is built, before any bounds change can read it.
    */
   public final float inset12 = ResourceUtils.getDimension(R.dimen.chat_message_12dp);

   public void onBoundsChange(Rect bounds) {
      Intrinsics.checkNotNullParameter(bounds, "bounds");
      super.onBoundsChange(bounds);
      float right = (float)bounds.width() - OutlinedBubbleDrawable.HALF_STROKE_WIDTH;
      float bottom = (float)bounds.height() - OutlinedBubbleDrawable.HALF_STROKE_WIDTH;
      this.path.reset();
      this.path.moveTo(this.inset12, OutlinedBubbleDrawable.HALF_STROKE_WIDTH);
      this.path.lineTo(this.inset12, this.size16);
      this.path.lineTo(OutlinedBubbleDrawable.HALF_STROKE_WIDTH, this.size24);
      this.path.lineTo(this.inset12, this.size32);
      this.path.lineTo(this.inset12, bottom);
      this.path.lineTo(right, bottom);
      this.path.lineTo(right, OutlinedBubbleDrawable.HALF_STROKE_WIDTH);
      this.path.lineTo(this.inset12, OutlinedBubbleDrawable.HALF_STROKE_WIDTH);
      this.path.close();
   }

   public int getOpacity() {
      return -3;
   }

   public void setAlpha(int alpha) {
   }

   public void setColorFilter(ColorFilter filter) {
   }
}
