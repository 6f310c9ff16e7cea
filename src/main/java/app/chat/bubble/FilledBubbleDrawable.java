/*
 * Fills a speech-bubble shape: a rectangle with a triangular tail sticking out of its right edge.
 * The path is rebuilt from the bounds' width and height whenever the bounds change and is drawn
 * with one grey fill paint. The size fields are resolved from dimension resources once in the
 * constructor and are also read by ErrorBubbleDrawable.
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

public class FilledBubbleDrawable extends Drawable {
   public final float size16;
   public final float size24;
   public final float size32;
   public final float size40;
   public final float size64;
   public final Paint paint;
   public final Path path;

   public FilledBubbleDrawable() {
      this.path = new Path();
      this.paint = new Paint();
      this.size16 = ResourceUtils.getDimension(R.dimen.chat_message_16dp);
      this.size24 = ResourceUtils.getDimension(R.dimen.chat_message_24dp);
      this.size32 = ResourceUtils.getDimension(R.dimen.chat_message_32dp);
      this.size40 = ResourceUtils.getDimension(R.dimen.chat_message_40dp);
      this.size64 = ResourceUtils.getDimension(R.dimen.chat_message_64dp);
      this.paint.setColor(-3355444);
      this.paint.setStyle(Paint.Style.FILL);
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
      float height = (float)bounds.height();
      // After reset the path starts at the origin, so the first line runs along the top edge from
      // (0, 0); only width and height are used, so the shape is placed from the canvas origin.
      this.path.reset();
      this.path.lineTo(width - this.size16, 0.0F);
      // Taller bubbles put the tail between size24 and size40 with its tip at size24, shorter ones
      // between size16 and size32 with the tip at size16. Example: with size16 at 16 px and width
      // 200, the body ends at x 184 and the tip reaches x 200.
      if (height > this.size64) {
         this.path.lineTo(width - this.size16, this.size24);
         this.path.lineTo(width, this.size24);
         this.path.lineTo(width - this.size16, this.size40);
      } else {
         Path path = this.path;
         float size = this.size16;
         path.lineTo(width - size, size);
         this.path.lineTo(width, this.size16);
         this.path.lineTo(width - this.size16, this.size32);
      }

      this.path.lineTo(width - this.size16, height);
      this.path.lineTo(0.0F, height);
      this.path.close();
   }

   public void setAlpha(int alpha) {
   }

   public void setColorFilter(ColorFilter filter) {
   }
}
