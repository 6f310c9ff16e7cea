package zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import image.zoom.ZoomTouchListener;

/**
 * An image view of the gallery that fits its picture into the view, zooms it with two fingers
 * (up to MAX_SCALE times) and pans the zoomed picture with one; a tap counts as a click.
 * ZoomTouchListener drives the drag and the click, the scale detector the zoom.
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * A release this many pixels or fewer from the press, on both axes, is a click.
     */
    public static final int CLICK_THRESHOLD = 3;
    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;

    public final Matrix matrix = new Matrix();
    /**
     * 0 none, 1 dragging, 2 zooming.
     */
    public int touchMode = 0;
    public final PointF lastPoint = new PointF();
    public final PointF startPoint = new PointF();
    public float currentScale = MIN_SCALE;
    public float viewWidth;
    public float viewHeight;
    /**
     * The picture's size as fitted into the view, at scale 1.
     */
    public float imageWidth;
    public float imageHeight;
    public final ScaleGestureDetector gestureDetector;
    private final float[] values = new float[9];

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        gestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ZoomTouchListener(this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        currentScale = MIN_SCALE;
        fitImage();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A zoomed picture keeps its place; an unzoomed one is fitted again to the new size.
        if (currentScale == MIN_SCALE) {
            fitImage();
        }
    }

    /**
     * Scales the picture to fit the view and centres it.
     */
    public void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / width, viewHeight / height);
        imageWidth = width * scale;
        imageHeight = height * scale;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - imageWidth) / 2f, (viewHeight - imageHeight) / 2f);
        setImageMatrix(matrix);
    }

    /**
     * Keeps the picture on screen: a side larger than the view may not leave a gap at its edges, a
     * smaller side stays centred.
     */
    public void clampTranslation() {
        matrix.getValues(values);
        float dx = clampOffset(values[Matrix.MTRANS_X], viewWidth, imageWidth * currentScale);
        float dy = clampOffset(values[Matrix.MTRANS_Y], viewHeight, imageHeight * currentScale);
        if (dx != 0f || dy != 0f) {
            matrix.postTranslate(dx, dy);
        }
    }

    private static float clampOffset(float offset, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - offset;
        }
        float min = viewSize - contentSize;
        if (offset < min) {
            return min - offset;
        }
        if (offset > 0f) {
            return -offset;
        }
        return 0f;
    }

    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, currentScale * factor));
            factor = target / currentScale;
            currentScale = target;
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            clampTranslation();
            return true;
        }
    }
}
