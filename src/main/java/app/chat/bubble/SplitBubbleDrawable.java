/*
 * Draws two adjacent rectangles in one path, filled with one caller-given colour and then outlined
 * with a 1.5 dp stroke of another. onBoundsChange rebuilds the path from the bounds, leaving a
 * size14 margin above and below both rectangles and pulling the outer edges in by half the stroke
 * width.
 */
package app.chat.bubble;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SplitBubbleDrawable extends Drawable {
   public static final float HALF_STROKE_WIDTH;
   public static final float STROKE_WIDTH = ResourceUtils.dpToPxFloat(1.5F);
   public final Paint fillPaint;
   public final Path path;
   public final int size14;
   public final Paint strokePaint;

   static {
      HALF_STROKE_WIDTH = STROKE_WIDTH / 2.0F;
   }

   public SplitBubbleDrawable(int fillColor, int strokeColor) {
      this.path = new Path();
      this.strokePaint = new Paint();
      this.fillPaint = new Paint();
      this.size14 = ResourceUtils.dpToPx(14);
      this.strokePaint.setColor(strokeColor);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setStrokeWidth(STROKE_WIDTH);
      this.fillPaint.setColor(fillColor);
      this.fillPaint.setStyle(Paint.Style.FILL);
   }

   public void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      // Fill first, then stroke, so the outline stays visible over the fill.
      canvas.drawPath(this.path, this.fillPaint);
      canvas.drawPath(this.path, this.strokePaint);
   }

   public int getOpacity() {
      return -3;
   }

   public void onBoundsChange(Rect bounds) {
      Intrinsics.checkNotNullParameter(bounds, "bounds");
      super.onBoundsChange(bounds);
      float right = (float)bounds.width() - HALF_STROKE_WIDTH;
      float bottom = (float)bounds.height() - HALF_STROKE_WIDTH;
      // the left part takes 7/11 of the width
      float split = right * 7.0F / 11.0F - HALF_STROKE_WIDTH;
      // Example: with half stroke width 1 and bounds width 111, right is 110 and split is 110 * 7
      // / 11 - 1 = 69, so the left rectangle spans x 1 to 69 and the right one 69 to 110.
      this.path.reset();
      this.path.moveTo(HALF_STROKE_WIDTH, (float)this.size14 + HALF_STROKE_WIDTH);
      this.path.lineTo(split, (float)this.size14 + HALF_STROKE_WIDTH);
      this.path.lineTo(split, bottom - (float)this.size14);
      this.path.lineTo(HALF_STROKE_WIDTH, bottom - (float)this.size14);
      this.path.close();
      // This second contour is not closed; its missing side lies on the left rectangle's right
      // edge, which the stroke already draws, and filling treats the open contour as closed.
      this.path.moveTo(split, (float)this.size14 + HALF_STROKE_WIDTH);
      this.path.lineTo(right, (float)this.size14 + HALF_STROKE_WIDTH);
      this.path.lineTo(right, bottom - (float)this.size14);
      this.path.lineTo(split, bottom - (float)this.size14);
   }

   public void setAlpha(int alpha) {
   }

   public void setColorFilter(ColorFilter filter) {
   }
}
