package app.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.util.ResourceUtils;

/**
 * Around a request of the chat screen: while it runs (the keyboard just hidden) the screen keeps
 * its orientation; once it failed and the input has the focus again, the orientation is free.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void onKeyboardHidden(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            ResourceUtils.INSTANCE.prepareKeyboardHide(activity);
        }
    }

    public static void onInputFocused(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            ResourceUtils.INSTANCE.notifyFailure(activity);
        }
    }
}
