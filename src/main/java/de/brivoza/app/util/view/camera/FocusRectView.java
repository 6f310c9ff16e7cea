/*
 * Draws a thin light grey square outline with short inward tick marks around a point given to
 * focusAt, which stores the rectangle, moves the view's pivot there and requests a redraw. Nothing
 * is drawn until a rectangle has been set.
 */
package de.brivoza.app.util.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * View that draws a rectangle around the focus point.
 */
public final class FocusRectView extends View {

    public final Paint paint;
    public RectF rect;
    /**
     * Half the side length of the square, in pixels; a change only applies at the next focusAt.
     */
    public int focusSize;

    public FocusRectView(final Context context,
                         final AttributeSet attributeSet) {
        super(context, attributeSet);

        final LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        focusSize = 32;
        paint = new Paint();
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
    }

    public final int getFocusSize() {
        return focusSize;
    }

    public final void setFocusSize(final int focusSize) {
        this.focusSize = focusSize;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final RectF getRect() {
        return rect;
    }

    public final void setRect(final RectF rectF) {
        rect = rectF;
    }

    /**
     * Builds a square of side 2 * focusSize centred on the point, e.g. (100, 200) with size 32
     * gives left 68, top 168, right 132, bottom 232. The pivot is placed at the point so scale or
     * rotation applied to this view centres there.
     */
    public final void focusAt(final float x, final float y) {
        rect = new RectF(x - focusSize, y - focusSize, x + focusSize, y + focusSize);

        setPivotX(x);
        setPivotY(y);
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (rect == null) {
            return;
        }

        if (canvas != null){
            canvas.drawRect(rect, paint);
        }

        // Short inward ticks at the middle of each edge
        if (canvas != null){
            // Tick positions add focusSize to an edge, so they sit at the midpoints only when the
            // rectangle is 2 * focusSize wide, as focusAt makes it; each tick is 8 pixels long.
            canvas.drawLine(rect.left, rect.top + focusSize, rect.left +8.0f, rect.top + focusSize, paint);
        }
        if (canvas != null){
            canvas.drawLine(rect.left + focusSize, rect.top, rect.left + focusSize , rect.top + 8.0f, paint);
        }

        if (canvas != null){
            canvas.drawLine(rect.left + focusSize, rect.bottom, rect.left +focusSize, rect.bottom -8.0f, paint);
        }
        if (canvas != null){
            canvas.drawLine(rect.right, rect.bottom-focusSize, rect.right-8.0f, rect.bottom - focusSize, paint);
        }
    }
}
