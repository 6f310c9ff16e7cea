package de.brivoza.app.util.view.image_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Implementation of {@link ImageView} which will have the same height as width to form a square.
 */
public final class SquareByWidthImageView extends ImageView {

    public SquareByWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to the measured width, whatever the height spec allowed, so the view
        // may overflow its parent vertically.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int markedWidth = this.getMeasuredWidth();
        setMeasuredDimension(markedWidth, markedWidth);
    }
}
