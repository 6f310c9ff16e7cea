/*
 * Extends a seek bar so it draws a text label at the top of the view, horizontally at its thumb
 * and kept inside the view's width. A label is either this bar's own seekText, or, when paired
 * with another bar through pairedBar and combinedText, one joined text centred between both
 * thumbs. measureLabel computes where a text goes for the current progress and is also called on
 * the paired bar, so both sides use the same geometry.
 */
package de.brivoza.app.util.view.range_seek_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import de.brivoza.app.R;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public class RangeSeekBarWithText extends AppCompatSeekBar {

    public final Paint textPaint;
    public final Rect textBounds;

    public String seekText;
    public boolean drawText;

    /**
     * Weak link to the other end of a joined label; combinedText is only drawn while this still
     * resolves.
     */
    public WeakReference<RangeSeekBarWithText> pairedBar;
    public String combinedText;

    public RangeSeekBarWithText(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        textBounds = new Rect();


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.filter_grey));
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);

        seekText = "";
        drawText = true;
        pairedBar = new WeakReference<>(null);
    }

    /**
     * Returns the bar to drawing only its own seekText; does not invalidate, so a later setter or
     * caller must trigger the redraw.
     */
    public void clearPair() {
        pairedBar.clear();
        combinedText = null;
    }

    public String getSeekText() {
        return seekText;
    }

    /**
     * Null becomes empty, and an empty text makes onDraw skip the label.
     */
    public void setSeekText(@Nullable final String seekText) {
        this.seekText = seekText == null ? "" : seekText;
        invalidate();
    }

    /**
     * Skips the redraw when the flag does not change.
     */
    public void setDrawText(final boolean drawText) {
        if (this.drawText == drawText) {
            return;
        }
        this.drawText = drawText;
        invalidate();
    }

    @Override
    public synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn when labels are off, the text is empty or the bar is disabled; even the
        // joined label needs a non-empty seekText.
        if (!drawText || TextUtils.isEmpty(seekText) || !isEnabled()) {
            return;
        }

        final RangeSeekBarWithText buddy = pairedBar.get();

        if (combinedText != null && buddy != null) {
            final TextPosition position = measureLabel(combinedText);
            final TextPosition buddyPosition = buddy.measureLabel(combinedText);

            // The joined text is centred at the midpoint of where this bar and the paired bar
            // would each centre it, e.g. 100 and 160 give 130.
            final float left = position.centerX + position.offsetX;
            final float right = buddyPosition.centerX + buddyPosition.offsetX;
            final float center = (right + left) / 2.0f;

            // With both paints set up alike, this sums to the same -ascent as the single-label
            // case.
            final float heightOffset = position.height + buddyPosition.baseline;

            canvas.drawText(combinedText, center, heightOffset, textPaint);
        } else {
            final TextPosition position = measureLabel(seekText);

            canvas.drawText(seekText, position.centerX + position.offsetX,
                    position.height + position.baseline, textPaint);
        }
    }

    public final TextPosition measureLabel(final String text) {
        final Rect bounds = getThumb().getBounds();
        // left and right are the track insets: padding minus the thumb offset.
        final int left = getPaddingLeft() - getThumbOffset() ;
        final int right = getPaddingRight() - getThumbOffset();

        final int trackWidth = getWidth() - left - right;

        // Thumb centre in view pixels, e.g. width 500, padding 20 per side and thumb offset 10
        // give insets 10 and track width 480; progress 50 of 100 gives 10 + 240 + 0 = 250, and
        // progress 0 with a 40 px thumb gives 10 + 0 + 20 = 30.
        final float progress = (float) getProgress() / (float) getMax();
        final float centerX = left + (progress * trackWidth) + ((0.5f - progress) * bounds.width());

        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Shift the label back inside the view when it would be clipped at either side
        final float half = (float) textBounds.width() / 2f;
        // For text narrower than the view only one side can be non-zero, e.g. centre 30 with a 100
        // px wide text gives half 50 and offsetLeft 20, so it is drawn centred at 50 and starts at
        // 0.
        final float offsetRight = Math.min(0f, getWidth() - (centerX + half));
        final float offsetLeft = Math.max(0f, - (centerX - half));
        final float offset = offsetRight + offsetLeft;

        // baseline is -ascent minus the text height, so height + baseline puts the text's baseline
        // one ascent below the top of the view.
        return new TextPosition(centerX, textBounds.height(),
                offset, -textPaint.ascent() - textBounds.height());
    }

    /**
     * Result of measureLabel: the thumb-based centre, the measured text height, the clamping shift
     * and the baseline term.
     */
    public class TextPosition {
        public float centerX;
        public float height;
        public float offsetX;
        public float baseline;

        public TextPosition(final float centerX, final float height, final float offset,
                     final float baseline) {
            this.centerX = centerX;
            this.height = height;
            this.offsetX = offset;
            this.baseline = baseline;
        }
    }
}
