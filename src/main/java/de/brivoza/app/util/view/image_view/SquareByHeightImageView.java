package de.brivoza.app.util.view.image_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Implementation of {@link ImageView} which will have the same width as height to form a square.
 */
public final class SquareByHeightImageView extends ImageView {

    public SquareByHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is forced to the measured height, whatever the width spec allowed, so the view may
        // overflow its parent horizontally.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int markedHeight = this.getMeasuredHeight();
        setMeasuredDimension(markedHeight, markedHeight);
    }
}
