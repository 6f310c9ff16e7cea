/*
 * Draws a horizontal line across the full width at the bottom edge of a range of children. The
 * range starts at a configured index and leaves out a configured number of trailing children.
 * Color and stroke width come from XML, with fallbacks to the grey color resource and 1 dp.
 */
package de.brivoza.app.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import de.brivoza.app.R;
import de.brivoza.app.ui.CCApp;

import de.brivoza.app.R.styleable;

import app.util.ResourceUtils;

/**
 * Linear layout that draws a horizontal line at the bottom of each child view.
 *
 * Custom XML attributes may specify how many of the children
 * at the beginning or at the end get no line.
 */
public final class SeparatorVerticalLinearLayout extends LinearLayout {
    private final float halfSeparatorWidth;
    private final Paint paint = new Paint();
    private final int skipEnd;
    private final int startIndex;

    private static final int defaultSeparatorColor = ContextCompat.getColor(CCApp.getInstance(), R.color.grey);
    private static final int defaultSeparatorWidth = ResourceUtils.dpToPx(1);


    public SeparatorVerticalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        //get custom attributes from theme
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, styleable.SeparatorVerticalLinearLayout, 0, 0);
        try {
            int separatorColor = attributes.getColor(2, defaultSeparatorColor);
            float separatorWidth = attributes.getDimension(3, defaultSeparatorWidth);
            // Half the stroke is stored so onDraw can keep the whole stroke inside the child's
            // bottom edge.
            halfSeparatorWidth = separatorWidth / 2.0f;
            startIndex = attributes.getInt(0, 0);
            skipEnd = attributes.getInt(1, 0);
            // Without this, LinearLayout as a ViewGroup skips onDraw and no lines would appear.
            this.setWillNotDraw(false);
            this.paint.setColor(separatorColor);
            this.paint.setStrokeWidth(separatorWidth);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = (float) canvas.getWidth();
        // Example: with 5 children, startIndex 1 and skipEnd 1, children 1, 2 and 3 get a line. If
        // skipEnd is at least the child count, none do.
        int end = getChildCount() - skipEnd;

        for(int i = startIndex; i < end; ++i) {
            View childView = getChildAt(i);
            // getChildAt returns null for an index out of range, such as a negative startIndex,
            // and those indices are skipped.
            if (childView != null) {
                float y = (float) childView.getBottom() - this.halfSeparatorWidth;
                canvas.drawLine(0.0F, y, width, y, this.paint);
            }
        }

    }
}
