/*
 * Stacks two seek bars on one track so their two thumbs pick a range: backBar holds one end,
 * frontBar the other, and either may be the lower one. The layout keeps a ProgressRange of min and
 * max, and stores the two thumb pixel positions, ordered, in frontBar's rangeStart and rangeEnd.
 * setTextRange labels the thumbs separately, or with one joined label when they are close. Touch,
 * progress and seek events from the bars go to listener objects that receive this layout.
 * dispatchRangeChange then reports the new range to data binding through the listener set by
 * setOnProgressChangedListener.
 */
package de.brivoza.app.util.view.range_seek_bar;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import callbacks.RangeChangeCallback;

import app.ui.rangeseek.RangeSeekBarProgressListener;
import app.ui.rangeseek.RangeSeekBarSeekListener;
import app.ui.rangeseek.RangeThumbTouchListener;

import de.brivoza.app.R;

import java.lang.ref.WeakReference;

/**
 * Bar layout with two thumb positions
 */

public class RangeSeekBarLayout extends FrameLayout {

    public static final int DEFAULT_PROGRESS = 0;

    public OnProgressChangedListener progressListener;

    public RangeSeekBar frontBar;
    public RangeSeekBarWithText backBar;
    public RangeSeekBarWithText touchedBar;

    /**
     * Last known range; replaced by setProgress, applyProgressRange and dispatchRangeChange, and
     * returned as-is by getRange.
     */
    public ProgressRange range = new ProgressRange();

    public RangeSeekBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final View root = inflate(getContext(), R.layout.range_seek_bar, this);
        frontBar = root.findViewById(R.id.front);
        backBar = root.findViewById(R.id.back);

        touchedBar = frontBar;

        frontBar.setOnTouchListener(new RangeThumbTouchListener(this));
        backBar.setOnSeekBarChangeListener(new RangeSeekBarProgressListener(this));
        frontBar.setOnSeekBarChangeListener(new RangeSeekBarSeekListener(this));

        syncThumbRange();
    }

    /**
     * Uses the right edge of each thumb's bounds as its pixel position and swaps so rangeStart is
     * the smaller, e.g. front at 300 and back at 120 give rangeStart 120 and rangeEnd 300.
     * getThumb() needs API 16, hence the target annotation. Does nothing before both bars are
     * found.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void syncThumbRange() {
        if (frontBar != null && backBar != null) {
            final SeekBar bar = frontBar;
            int left = bar.getThumb().getBounds().right;
            int right = backBar.getThumb().getBounds().right;
            if (left >= right) {
                final int swap = left;
                left = right;
                right = swap;
            }
            frontBar.rangeStart = left;
            frontBar.rangeEnd = right;
            frontBar.invalidate();
        }
    }

    /**
     * Static so the bar listeners can call it with the layout. Orders the two progresses, e.g.
     * front 70 and back 20 become range (20, 70), then calls onChange on the
     * InverseBindingListener so data binding reads the value back through getRange. The listener
     * must be a RangeChangeCallback whose listener field is an InverseBindingListener, or the
     * casts throw ClassCastException; with no listener the stored range is not updated.
     */
    public static void dispatchRangeChange(RangeSeekBarLayout layout) {
        if (layout.progressListener != null) {
            int front = layout.frontBar.getProgress();
            int back = layout.backBar.getProgress();
            if (front >= back) {
                final int swap = front;
                front = back;
                back = swap;
            }
            layout.range = new ProgressRange(front, back);

            final InverseBindingListener listener = (InverseBindingListener) ((RangeChangeCallback) layout.progressListener).listener;
            listener.onChange();
        }

    }

    /**
     * Collapses both thumbs to one value and clears frontBar's span before moving them. Animated
     * progress changes need API 24, so older devices jump without animation.
     */
    public void setProgress(int progress) {
        frontBar.rangeStart = 0;
        frontBar.rangeEnd = 0;
        frontBar.invalidate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            frontBar.setProgress(progress, true);
            backBar.setProgress(progress, true);
        } else {
            frontBar.setProgress(progress);
            backBar.setProgress(progress);
        }
        range = new ProgressRange(progress, progress);
    }

    /**
     * Only changes the bars' maximum; the stored range is left as it was.
     */
    public void setMax(int max) {
        frontBar.setMax(max);
        backBar.setMax(max);
    }

    public void setTextRange(final TextRange range) {
        if (backBar == null || frontBar == null) {
            return;
        }
        // Thumbs 1 to 3 apart share one label, e.g. progress 10 and 12; 10 and 14 get separate
        // labels, and a difference of 0 also falls to the separate-label branch.
        final boolean equal = Math.abs(backBar.getProgress() - frontBar.getProgress()) > 0
                && Math.abs(backBar.getProgress() - frontBar.getProgress()) <= 3;
        final RangeSeekBarWithText back;
        final RangeSeekBarWithText front;
        // back ends up as the lower-progress bar, whichever view that is; on a tie frontBar is
        // back.
        if (backBar.getProgress() < frontBar.getProgress()) {
            front = frontBar;
            back = backBar;
        } else {
            front = backBar;
            back = frontBar;
        }

        // The lower bar draws start - end between both thumbs and still needs its own seekText,
        // because RangeSeekBarWithText draws nothing while that text is empty; the higher bar's
        // label is hidden.
        if (equal) {
            front.setDrawText(false);
            front.clearPair();
            back.setDrawText(true);
            back.setSeekText(range.startText);
            final String text = range.startText + " - " + range.endText;
            back.pairedBar = new WeakReference<>(front);
            back.combinedText = text;
            back.invalidate();
        } else {
            // Both pairings are cleared so no combined label left from an earlier close position
            // is drawn.
            back.clearPair();
            back.setDrawText(true);
            front.clearPair();
            front.setDrawText(true);
            back.setSeekText(range.startText);
            front.setSeekText(range.endText);
        }
    }

    /**
     * Equal ends collapse both thumbs to one value; otherwise applyProgressRange moves them apart.
     * Either way range ends as a new ProgressRange with the same ends.
     */
    public void setRange(final ProgressRange range) {
        this.range = range;
        if (range.max == range.min) {
            setProgress(range.min);
        } else {
            applyProgressRange(range.min, range.max);
        }
    }

    /**
     * backBar takes min and frontBar max, so min should not exceed max for range to stay ordered.
     * The thumb span is re-synced later on the UI thread via post, after this call returns, rather
     * than from the thumb bounds as they are now.
     */
    public void applyProgressRange(final int min, final int max) {
        if (min == max) {
            setProgress(min);
        }
        else {
            backBar.setProgress(min);
            frontBar.setProgress(max);
            range = new ProgressRange(min, max);

            post(new Runnable() {
                @Override
                public void run() {
                    syncThumbRange();
                }
            });
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    public ProgressRange getRange() {
        return range;
    }

    public static class TextRange {
        public String startText = "";
        public String endText = "";
        public TextRange() {
        }
        public TextRange(final String startText, final String endText) {
            this.startText = startText;
            this.endText = endText;
        }

        /**
         * TextUtils.equals treats two nulls as equal. Any other type reaches Object.equals, which
         * compares identity and so returns false.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof TextRange) {
                final TextRange other = (TextRange) obj;
                return TextUtils.equals(startText, other.startText)
                        && TextUtils.equals(endText, other.endText);
            }
            return super.equals(obj);
        }
    }

    /**
     * Plain pair of progress values; the no-argument form is the empty range 0 to 0.
     */
    public static class ProgressRange {
        public int min;
        public int max;
        public ProgressRange() {
            this.min = 0;
            this.max = 0;
        }
        public ProgressRange(final int min, final int max) {
            this.min = min;
            this.max = max;
        }
    }

    public interface OnProgressChangedListener {
    }
}
