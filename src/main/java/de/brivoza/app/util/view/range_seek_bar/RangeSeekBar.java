package de.brivoza.app.util.view.range_seek_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import de.brivoza.app.R;

/**
 * The front bar of a {@link RangeSeekBarLayout}: it lies over the back bar, shows no track of its
 * own and paints the span between both thumbs. rangeStart and rangeEnd are the thumbs' right edges
 * in pixels, set by the layout; equal ends paint nothing.
 */
public class RangeSeekBar extends RangeSeekBarWithText {

    public int rangeStart;
    public int rangeEnd;

    public final Paint rangePaint;

    public RangeSeekBar(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // The back bar's track shows through; only the thumb and the span are drawn here.
        setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));
        setBackground(null);

        final TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
        rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangePaint.setColor(accent.data);
        rangePaint.setStrokeWidth(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    @Override
    public synchronized void onDraw(final Canvas canvas) {
        if (rangeEnd > rangeStart) {
            // Thumb bounds are relative to the track's start, and their right edges lie half a
            // thumb past the thumbs' centres.
            final float offset = getPaddingLeft() - getThumbOffset() - getThumb().getBounds().width() / 2f;
            final float y = getHeight() / 2f;
            canvas.drawLine(offset + rangeStart, y, offset + rangeEnd, y, rangePaint);
        }
        super.onDraw(canvas);
    }
}
