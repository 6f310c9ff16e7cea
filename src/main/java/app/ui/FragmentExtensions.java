package app.ui;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment steps run from results that arrive asynchronously.
 */
public final class FragmentExtensions {

    private FragmentExtensions() {
    }

    /**
     * Closes the dialog also when its state is already saved.
     */
    public static void dismiss(DialogFragment fragment) {
        fragment.dismissAllowingStateLoss();
    }

    /**
     * Hides the dialog's window without dismissing it; the fragment stays until it is dismissed.
     */
    public static void hide(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.hide();
        }
    }
}
