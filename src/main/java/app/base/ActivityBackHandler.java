/*
 * Balance header view model whose back action is forwarded to an activity held only through a weak
 * reference, so the handler never keeps that activity alive.
 */
package app.base;

import android.app.Activity;

import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;

public final class ActivityBackHandler extends BalanceViewModel {

    public final WeakReference<Activity> activityRef;

    public ActivityBackHandler(Activity activity, @StringRes int title) {
        super(title);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onBackPressed() {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void stopObserving() {
        // Cleared first, so any back press after this does nothing.
        activityRef.clear();
        super.stopObserving();
    }

}
