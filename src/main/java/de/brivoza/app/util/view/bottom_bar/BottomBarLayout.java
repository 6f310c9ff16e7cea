/*
 * Hosts a row of tab views inflated from a layout and keeps one of them marked as selected. The
 * selected child is drawn fully opaque and handed to an alpha animator, while every other child is
 * dimmed to inactiveAlpha. Selection arrives either from a child click through clickListener or
 * from setSelectedId. Both paths call the listener's onNavigate with the new view and id plus the
 * previous ones, then record them in lastView and lastId. The selected id survives recreation by
 * being saved into and restored from a Bundle.
 */
package de.brivoza.app.util.view.bottom_bar;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import callbacks.NavigationCallback;

import de.brivoza.app.R;


import java.lang.ref.WeakReference;

public class BottomBarLayout extends LinearLayout {

    /**
     * Weak, so the bar does not keep a detached child alive; it starts empty, so the first
     * navigation reports a null previous view.
     */
    public WeakReference<View> lastView = new WeakReference<>(null);
    public int selectedId;
    /**
     * Id of the last navigated child; 0 means nothing has been selected yet, which setSelectedId
     * relies on.
     */
    public int lastId;

    public BottomBarAlphaAnimator indicator;

    public float inactiveAlpha;

    public NavigationListener navigationListener;

    public BottomBarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.bottom_bar, this);

        inactiveAlpha = 0.14509803f;
        indicator = new BottomBarAlphaAnimator(inactiveAlpha, 150);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // Assumes the state is the Bundle built by onSaveInstanceState; a missing id restores as
        // 0, and restoring goes through setSelectedId, so a listener already set is notified.
        final Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(EXTRA_PARENT_EXTRA));
        setSelectedId(bundle.getInt(EXTRA_VIEW_ID, 0));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Parent state is nested under its own key so onRestoreInstanceState can hand it back to
        // LinearLayout unchanged.
        final Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_PARENT_EXTRA, super.onSaveInstanceState());
        bundle.putInt(EXTRA_VIEW_ID, selectedId);
        return bundle;
    }

    /**
     * Only children present at call time get the click handler, and a null listener detaches it
     * from them so taps are ignored.
     */
    public void setOnNavigationItemListener(final NavigationListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child != null) {
                child.setOnClickListener(listener == null ? null : clickListener);
            }
        }
        this.navigationListener = listener;
    }

    /**
     * Unlike a click, this notifies even when id equals the current one. On the first call lastId
     * is still 0, so it becomes id and the listener receives the same id as new and previous, e.g.
     * setSelectedId(5) reports (child 5, 5, null, 5).
     */
    public void setSelectedId(final int id) {
        selectedId = id;
        if (lastId == 0) {
            lastId = selectedId;
        }
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child != null) {
                if (child.getId() == id) {
                    child.setAlpha(1.0f);
                    indicator.select(child);
                    if (navigationListener != null) {
                        ((NavigationCallback) navigationListener).onNavigate(child, child.getId(),
                                lastView.get(), lastId);
                    }
                    lastId = id;
                    lastView = new WeakReference<>(child);
                } else {
                    child.setAlpha(inactiveAlpha);
                }
            }
        }

    }

    /**
     * Shared handler for every child; after the guards it mirrors setSelectedId's listener call
     * but does not change any child's alpha itself.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Ignore clicks while the indicator is still animating
            if (indicator != null && indicator.currViewAnimator.isRunning()) {
                return;
            }
            selectedId = view.getId();
            // Re-tapping the current tab does nothing; selectedId has already been overwritten
            // with the same value.
            if (selectedId == lastId) {
                return;
            }

            indicator.select(view);
            if (navigationListener != null) {
                ((NavigationCallback) navigationListener).onNavigate(view, selectedId,
                        lastView.get(), lastId);
            }
            lastId = selectedId;
            lastView = new WeakReference<>(view);
        }
    };

    public interface NavigationListener {
    }

    private static final String EXTRA_PARENT_EXTRA = "EXTRA_PARENT_EXTRA";
    private static final String EXTRA_VIEW_ID = "EXTRA_VIEW_ID";
}
