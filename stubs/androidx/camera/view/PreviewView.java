// Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view is not served here). The
// stand-in device sends no frames: while a preview is bound the view shows a solid placeholder.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/**
 * Shows a bound Preview. Black until a surface is requested, then a solid dark grey placeholder.
 */
public class PreviewView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = 0xFF3C3C3C;

    private boolean streaming;

    private final Preview.SurfaceProvider surfaceProvider = request -> post(() -> {
        streaming = true;
        invalidate();
    });

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(streaming ? PLACEHOLDER_COLOR : 0xFF000000);
    }
}
