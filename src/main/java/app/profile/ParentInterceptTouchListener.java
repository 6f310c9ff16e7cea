/*
 * Touch listener that blocks the parent from intercepting events while a gesture is on this view
 * and lifts the block on ACTION_UP; returning false lets the view handle the event as usual.
 */
package app.profile;

import android.view.MotionEvent;
import android.view.View;

public final class ParentInterceptTouchListener implements View.OnTouchListener {
    public static final ParentInterceptTouchListener INSTANCE = new ParentInterceptTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
