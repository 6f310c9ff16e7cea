/*
 * Strokes the outline of a speech bubble whose tail points out of the left edge, using a 1 dp grey
 * stroke. onBoundsChange builds one closed path from the top of the body's left edge, down through
 * the tail, along the bottom and right sides and back along the top. The top, right and bottom
 * edges and the tail tip are pulled in by half the stroke width so the centred stroke stays inside
 * the bounds. OutlinedBubbleInsetDrawable reuses the paint, path and size fields.
 */
package app.chat.bubble;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import de.brivoza.app.R;

import app.util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

public class OutlinedBubbleDrawable extends Drawable {
   public static final float HALF_STROKE_WIDTH;
   public static final float STROKE_WIDTH = ResourceUtils.dpToPx(1);
   public final float size16;
   public final float size24;
   public final float size32;
   public final float size40;
   public final float size64;
   public final Paint paint;
   public final Path path;

   static {
      HALF_STROKE_WIDTH = STROKE_WIDTH / 2.0F;
   }

   public OutlinedBubbleDrawable() {
      this.path = new Path();
      this.paint = new Paint();
      this.size16 = ResourceUtils.getDimension(R.dimen.chat_message_16dp);
      this.size24 = ResourceUtils.getDimension(R.dimen.chat_message_24dp);
      this.size32 = ResourceUtils.getDimension(R.dimen.chat_message_32dp);
      this.size40 = ResourceUtils.getDimension(R.dimen.chat_message_40dp);
      this.size64 = ResourceUtils.getDimension(R.dimen.chat_message_64dp);
      this.paint.setColor(-3355444);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(STROKE_WIDTH);
   }

   public void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      canvas.drawPath(this.path, this.paint);
   }

   public int getOpacity() {
      return -3;
   }

   public void onBoundsChange(Rect bounds) {
      Intrinsics.checkNotNullParameter(bounds, "bounds");
      super.onBoundsChange(bounds);
      float width = (float)bounds.width();
      float half = HALF_STROKE_WIDTH;
      float right = width - half;
      float bottom = (float)bounds.height() - half;
      this.path.reset();
      this.path.moveTo(this.size16, half);
      // taller bubbles get the tail lower down
      if (half + bottom > this.size64) {
         this.path.lineTo(this.size16, this.size24);
         // The tip sits at x = half rather than 0 so its stroke is not cut at the left bound.
         this.path.lineTo(half, this.size24);
         this.path.lineTo(this.size16, this.size40);
      } else {
         Path path = this.path;
         float size = this.size16;
         path.lineTo(size, size);
         this.path.lineTo(half, this.size16);
         this.path.lineTo(this.size16, this.size32);
      }

      // The body's left edge runs down at x = size16, leaving the strip to its left for the tail.
      this.path.lineTo(this.size16, bottom);
      this.path.lineTo(right, bottom);
      this.path.lineTo(right, half);
      this.path.lineTo(this.size16, half);
      this.path.close();
   }

   public void setAlpha(int alpha) {
   }

   public void setColorFilter(ColorFilter filter) {
   }
}
