/*
 * Turns touches on the camera preview into two callbacks through one GestureDetector built on the
 * preview's context. Each press reports its position to focusListener, and a fast, mostly
 * horizontal fling reports its direction to gestureListener. Both listeners are plain fields read
 * when the event arrives, so they can be set or replaced after construction. setModeListener and
 * setListener write the same field.
 */
package app.camera.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.callbacks.OnFocusListener;
import app.callbacks.OnPermissionResultListener;

import filter.ui.TouchDispatcher;

/**
 * Reads the touches on the camera preview: a touch asks focusListener to focus there, and a
 * horizontal swipe is reported to gestureListener to switch between photo and video.
 */
public final class CameraTouchHelper {
    public OnFocusListener focusListener;
    public OnPermissionResultListener gestureListener;
    public final GestureDetector gestureDetector;

    public CameraTouchHelper(View preview) {
        this.gestureDetector = new GestureDetector(preview.getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Must return true, otherwise the detector drops the gesture and onFling never fires.
            @Override
            public boolean onDown(MotionEvent e) {
                OnFocusListener listener = focusListener;
                if (listener != null) {
                    listener.onFocus(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The detector can pass a null start event; such a fling is not consumed.
                if (e1 == null || e2 == null) return false;
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                OnPermissionResultListener listener = gestureListener;
                // Example: a drag 150 px right and 40 px down at 300 px/s passes every check,
                // while an 80 px drag fails the distance limit.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(velocityX) > 100
                        && listener != null) {
                    // True for a leftward swipe and false for a rightward one. diffX cannot be
                    // zero here, because its size must exceed 100.
                    listener.onFling(diffX <= 0);
                }
                // The fling counts as handled even when it was too short or no listener is set.
                return true;
            }
        });
        preview.setOnTouchListener(new TouchDispatcher(this, 2));
    }

    public void setTapListener(OnFocusListener listener) {
        this.focusListener = listener;
    }

    public void setModeListener(OnPermissionResultListener listener) {
        this.gestureListener = listener;
    }

    public OnPermissionResultListener getListener() {
        return gestureListener;
    }

    public void setListener(OnPermissionResultListener listener) {
        this.gestureListener = listener;
    }
}
