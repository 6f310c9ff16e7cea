/*
 * Drives dragging and tap detection on a zoomable image view, updating the view's matrix, points
 * and touch mode directly. Every event goes to the view's gesture detector first. A drag pans the
 * matrix and clamps it, and the matrix is applied and the view redrawn after each event.
 */
package image.zoom;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import zoom.ZoomImageView;

public class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomImageView zoomView;

    public ZoomTouchListener(ZoomImageView zoomImageView) {
        zoomView = zoomImageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        zoomView.gestureDetector.onTouchEvent(motionEvent);
        PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
        int action = motionEvent.getAction();

        // These are MotionEvent action codes: 0 is down, 1 up, 2 move and 6 pointer up. touchMode
        // 1 marks a drag in progress.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 6) {
                        zoomView.touchMode = 0;
                    }
                } else if (zoomView.touchMode == 1) {
                    // Deltas are taken from the previous move, so each event pans only by its own
                    // step.
                    float dx = pointF.x - zoomView.lastPoint.x;
                    float dy = pointF.y - zoomView.lastPoint.y;
                    // No panning along an axis where the scaled image fits inside the view
                    if (zoomView.imageWidth * zoomView.currentScale <= zoomView.viewWidth) {
                        dx = 0.0f;
                    }
                    if (zoomView.imageHeight * zoomView.currentScale <= zoomView.viewHeight) {
                        dy = 0.0f;
                    }
                    zoomView.matrix.postTranslate(dx, dy);
                    zoomView.clampTranslation();
                    zoomView.lastPoint.set(pointF.x, pointF.y);
                }
            } else {
                zoomView.touchMode = 0;
                int abs = (int) Math.abs(pointF.x - zoomView.startPoint.x);
                int abs2 = (int) Math.abs(pointF.y - zoomView.startPoint.y);
                // A release counts as a click only if it stayed under CLICK_THRESHOLD on both axes
                // from the down point. For example, down at (100,100) and up at (103,98) give 3
                // and 2.
                if (abs < ZoomImageView.CLICK_THRESHOLD && abs2 < ZoomImageView.CLICK_THRESHOLD) {
                    zoomView.performClick();
                }
            }
        } else {
            zoomView.lastPoint.set(pointF);
            zoomView.startPoint.set(zoomView.lastPoint);
            zoomView.touchMode = 1;
        }

        zoomView.setImageMatrix(zoomView.matrix);
        zoomView.invalidate();
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }
}
