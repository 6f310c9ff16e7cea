/*
 * Draws a horizontal row of rating icons, filled up to the selected index and empty after it, and
 * lets a touch pick the rating. Size, spacing, item count and both drawables come from XML
 * attributes. Whenever the view is resized or a size setter changes a value, refreshRatingItems
 * shrinks the icon size to fit the view and rebuilds both bitmaps. onDraw and onTouchEvent then
 * share that adjusted size, so the drawn row and the touch area stay aligned. A finger-down picks
 * the index and a finger-up reports it, one-based, to the listener.
 */
package de.brivoza.app.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import de.brivoza.app.R.styleable;

import app.util.ResourceUtils;

public final class RatingView extends View {
    private final static float defaultRatingSize = ResourceUtils.dpToPx(36);
    private final static float defaultRatingSpacing = ResourceUtils.dpToPx(4);

    private final Paint paint;
    private Bitmap filledBitmap;
    private Bitmap emptyBitmap;
    private Drawable filledDrawable;
    private Drawable emptyDrawable;
    private int ratingItemCount;
    private float ratingSize;
    /**
     * Size actually used for drawing and hit testing; it starts equal to ratingSize and is only
     * lowered by refreshRatingItems.
     */
    private float ratingSizeAdjusted;
    private float ratingSpacing;
    /**
     * -1 means nothing is selected, so onDraw draws every item empty.
     */
    private int ratingIndexSelected;
    private Function1<? super Integer, Unit> onRatingSelected;


    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.paint = new Paint();

        this.ratingSize = defaultRatingSize;
        this.ratingSizeAdjusted = defaultRatingSize;

        this.ratingIndexSelected = -1;

        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);

        //get custom attributes from theme
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, styleable.RatingView, 0, 0);
        try {
            // No size is known yet inside the constructor, so every refreshRatingItems call
            // triggered by these setters returns early; the real fit happens in onSizeChanged.
            this.setRatingSize(attributes.getDimension(1, defaultRatingSize));
            this.setRatingSizeAdjusted(this.ratingSize);
            this.setRatingSpacing(attributes.getDimension(2, defaultRatingSpacing));
            this.setRatingItemCount(attributes.getInteger(0, 0));
            this.filledDrawable = attributes.getDrawable(3);
            this.emptyDrawable = attributes.getDrawable(4);

            // Built at the full rating size. refreshRatingItems rebuilds them at the size that fits.
            this.filledBitmap = drawableToBitmap(this.filledDrawable, this.ratingSize);
            this.emptyBitmap = drawableToBitmap(this.emptyDrawable, this.ratingSize);
        } finally {
            attributes.recycle();
        }
    }


    /**
     * Returns null for a null drawable, which makes onDraw draw nothing. Otherwise it renders the
     * drawable into a new square ARGB bitmap.
     */
    public final Bitmap drawableToBitmap(Drawable drawable, float drawSize) {
        if (drawable == null) {
            return null;
        }

        // The size is truncated, so 26.8 gives a 26 px bitmap; a size below 1 gives 0, which
        // Bitmap.createBitmap rejects with an IllegalArgumentException.
        int intSize = (int) drawSize;
        Bitmap bitmap = Bitmap.createBitmap(intSize, intSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intSize, intSize);
        drawable.draw(canvas);

        return bitmap;
    }


    /**
     * Fits the row into the view and rebuilds both bitmaps at that size. It does nothing while the
     * item count is zero or the view has no width or height.
     */
    public final void refreshRatingItems() {
        float adjustedSize = this.ratingSize;
        Log.d("__RATING", "refreshRatingItems()");

        if (this.ratingItemCount <= 0) {
            return;
        }

        int width = getWidth();
        int height = getHeight();

        if (width <= 0 || height <= 0) {
            return;
        }

        float spacingAmount = (float) Math.max(0, this.ratingItemCount - 1) * this.ratingSpacing;
        float totalWidth = spacingAmount + adjustedSize * (float) this.ratingItemCount;

        //shrink the items when they do not fit into the view
        if (ratingSize >= (float) height || totalWidth >= (float) width) {
            float ratio = this.ratingSize / (float) height;
            float ratioCompared = totalWidth / (float) width;
            adjustedSize = ratio > ratioCompared ?
                    this.ratingSize / ratio
                    :
                    (width - spacingAmount) / (float) this.ratingItemCount;
        }

        this.filledBitmap = this.drawableToBitmap(this.filledDrawable, adjustedSize);
        this.emptyBitmap = this.drawableToBitmap(this.emptyDrawable, adjustedSize);

        setRatingSizeAdjusted(adjustedSize);
    }


    @SuppressWarnings("unchecked")
    public final Function1<Integer, Unit> getOnRatingSelected() {
        return (Function1<Integer, Unit>) this.onRatingSelected;
    }


    public final float getRatingSize() {
        return this.ratingSize;
    }


    public final float getRatingSpacing() {
        return this.ratingSpacing;
    }


    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        // Nothing is drawn unless both the filled and the empty bitmap exist.
        Bitmap nullBitmap = this.filledBitmap;
        if (nullBitmap == null) {
            return;
        } else {
            Bitmap filledBitmap = nullBitmap;
            nullBitmap = this.emptyBitmap;
            if (nullBitmap == null) {
                return;
            } else {
                Bitmap emptyBitmap = nullBitmap;
                float adjustedSize = this.ratingSizeAdjusted;
                float spacingAmount = (float) Math.max(0, this.ratingItemCount - 1) * this.ratingSpacing;
                float totalWidth = adjustedSize * (float) this.ratingItemCount + spacingAmount;
                // Centers the row: the left offset is half the width left over, and the top offset
                // is half the height left over.
                float paddingLeft = ((float) c.getWidth() - totalWidth) / (float) 2;
                float paddingTop = ((float) c.getHeight() - adjustedSize) / (float) 2;
                Log.d("__RATING", "paddingLeft: " + paddingLeft);
                int ii = 0;

                for (int lastIndex = this.ratingItemCount - 1; ii <= lastIndex; ++ii) {
                    float imageLeft = (float) ii * (this.ratingSpacing + adjustedSize) + paddingLeft;
                    // Items up to and including the selected index are filled; with index 2, items
                    // 0 to 2 are filled.
                    Bitmap bitmap = ii > this.ratingIndexSelected ? emptyBitmap : filledBitmap;
                    //*** draw image ***
                    c.drawBitmap(bitmap, imageLeft, paddingTop, this.paint);
                }
            }
        }
    }


    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        Log.d("__RATING", "onSizeChanged()");
        this.refreshRatingItems();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("__RATING", "action " + event);
        int action = event.getAction();
        boolean handled;
        // Action 0 is MotionEvent.ACTION_DOWN; only this action changes the selection.
        if (action == 0) {
            if (this.ratingItemCount > 0 && this.getWidth() > 0) {
                final float ex = event.getX();
                final float ey = event.getY();
                float rSize = this.ratingSizeAdjusted;
                float rSizeSpacing = this.ratingSpacing;
                float trimValue = (float) 2;
                // The hit width counts one spacing per item, n * (size + spacing), and the start
                // is moved left by half a spacing. The touch area therefore begins one spacing
                // left of the first icon and ends at the right edge of the last one.
                float totalRatingWidth = (float) this.ratingItemCount * rSize + (float) this.ratingItemCount * rSizeSpacing;
                float paddingLeft = ((float) this.getWidth() - totalRatingWidth) / trimValue;
                float paddingLeftExtra = rSizeSpacing / trimValue;
                paddingLeft -= paddingLeftExtra;
                float paddingTop = ((float) this.getHeight() - rSize) / trimValue;
                boolean inside;
                Log.d("__RATING", "ex: " + ex + " ey: " + ey);
                if (ex < paddingLeft) {
                    inside = false;
                } else if (ex >= paddingLeft + totalRatingWidth) {
                    inside = false;
                } else if (ey < paddingTop) {
                    inside = false;
                } else {
                    inside = !(ey >= paddingTop + rSize);
                }

                if (!inside) {
                    Log.d("__RATING", "intersection wrong");
                    return super.onTouchEvent(event);
                } else {
                    // Example: 5 items of size 36 with spacing 4 in a 300 px view give a hit width
                    // of 200 and a start of 48. A touch at x = 130 maps to (130 - 48) / 200 * 5 =
                    // 2.05, so index 2 is selected and three items are filled.
                    paddingLeft = (ex - paddingLeft) / totalRatingWidth;
                    float ratingIndex = (float) this.ratingItemCount * paddingLeft;
                    Log.d("__RATING", "ratingIndex: " + ratingIndex);
                    // The clamp keeps a touch at the far right edge from producing index n.
                    this.setRatingIndexSelected(Math.min((int) ratingIndex, this.ratingItemCount - 1));
                    // Returning true for the down event keeps the following up event coming to
                    // this view.
                    handled = true;
                }
            } else {
                handled = super.onTouchEvent(event);
            }
        } else if (event.getAction() == 1) {
            // On every up event the listener gets the current index plus one, even if the down
            // landed outside the row; the value is 0 if nothing was ever selected.
            Function1<? super Integer, Unit> listener = this.onRatingSelected;
            if (listener != null) {
                listener.invoke(this.ratingIndexSelected + 1);
            }

            return super.onTouchEvent(event);
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }


    public final void setOnRatingSelected(Function1<? super Integer, Unit> value) {
        this.onRatingSelected = value;
    }


    /**
     * Each size setter acts only when the value actually changes, then refits the bitmaps and
     * redraws.
     */
    private final void setRatingItemCount(int value) {
        if (this.ratingItemCount != value) {
            this.ratingItemCount = value;
            this.refreshRatingItems();
            this.invalidate();
        }
    }


    public final void setRatingSize(float value) {
        if (!(this.ratingSize == value)) {
            this.ratingSize = value;
            this.refreshRatingItems();
            this.invalidate();
        }
    }


    public final void setRatingSpacing(float value) {
        if (!(this.ratingSpacing == value)) {
            this.ratingSpacing = value;
            this.refreshRatingItems();
            this.invalidate();
        }
    }


    /**
     * No range check here; onTouchEvent only passes indices from 0 to count - 1.
     */
    private final void setRatingIndexSelected(int value) {
        this.ratingIndexSelected = value;
        this.invalidate();
    }


    private final void setRatingSizeAdjusted(float value) {
        this.ratingSizeAdjusted = value;
        this.invalidate();
    }
}
