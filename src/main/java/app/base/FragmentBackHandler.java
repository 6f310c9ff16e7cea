/*
 * Balance header view model whose back action goes to the activity hosting a fragment that is held
 * weakly.
 */
package app.base;

import androidx.activity.ComponentActivity;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public final class FragmentBackHandler extends BalanceViewModel {

    public WeakReference<Fragment> fragmentRef;

    public FragmentBackHandler(Fragment fragment, @StringRes int title) {
        super(title);
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = fragmentRef.get();
        if (fragment != null) {
            // Null when the fragment is not attached to an activity, in which case the press is
            // dropped.
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public void stopObserving() {
        // After this, back presses do nothing.
        fragmentRef.clear();
        super.stopObserving();
    }

}
