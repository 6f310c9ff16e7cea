package app.callbacks;

/**
 * Told where the camera preview was tapped, in the preview's own pixel coordinates.
 */
public interface OnFocusListener {
    void onFocus(float x, float y);
}
