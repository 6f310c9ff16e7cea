/*
 * Draws the filled right-tailed bubble of FilledBubbleDrawable, then strokes a red outline of the
 * same shape over it. onBoundsChange lets the parent rebuild its fill path, then rebuilds path2
 * with the top, bottom and left edges pulled in by half the stroke width, so the stroke, which is
 * centred on the path, is not clipped by the bounds.
 */
package app.chat.bubble;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import de.brivoza.app.R;
import de.brivoza.app.ui.CCApp;

import app.util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorBubbleDrawable extends FilledBubbleDrawable {
   public static final float HALF_STROKE_WIDTH;
   public static final float STROKE_WIDTH = ResourceUtils.dpToPx(1);
   public final Paint paint2;
   public final Path path2;

   static {
      HALF_STROKE_WIDTH = STROKE_WIDTH / 2.0F;
   }

   public ErrorBubbleDrawable() {
      this.paint2 = new Paint();
      this.path2 = new Path();
      Paint paint = this.paint2;
      CCApp app = CCApp.NO_INSTANCE;
      // The colour is read through the application instance, so CCApp.getInstance() must be ready
      // before this drawable is built.
      paint.setColor(androidx.core.content.ContextCompat.getColor(CCApp.getInstance(), R.color.message_red));
      this.paint2.setStyle(Paint.Style.STROKE);
      this.paint2.setStrokeWidth(STROKE_WIDTH);
   }

   public void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      // The fill is drawn first so the outline lands on top of it.
      super.draw(canvas);
      canvas.drawPath(this.path2, this.paint2);
   }

   public void onBoundsChange(Rect bounds) {
      Intrinsics.checkNotNullParameter(bounds, "bounds");
      super.onBoundsChange(bounds);
      float width = (float)bounds.width();
      float height = (float)bounds.height();
      this.path2.reset();
      this.path2.moveTo(HALF_STROKE_WIDTH, HALF_STROKE_WIDTH);
      this.path2.lineTo(width - this.size16, HALF_STROKE_WIDTH);
      // Same height threshold and tail points as the parent, so the outline follows the filled
      // tail.
      if (height > this.size64) {
         this.path2.lineTo(width - this.size16, this.size24);
         this.path2.lineTo(width, this.size24);
         this.path2.lineTo(width - this.size16, this.size40);
      } else {
         Path path = this.path2;
         float size = this.size16;
         path.lineTo(width - size, size);
         this.path2.lineTo(width, this.size16);
         this.path2.lineTo(width - this.size16, this.size32);
      }

      this.path2.lineTo(width - this.size16, height - HALF_STROKE_WIDTH);
      this.path2.lineTo(HALF_STROKE_WIDTH, height - HALF_STROKE_WIDTH);
      this.path2.close();
   }
}
