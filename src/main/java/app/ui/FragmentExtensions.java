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
     * Takes the dialog from the screen while its request runs. The fragment stays, since its
     * teardown would drop that request; the request's answer closes it.
     */
    public static void dismiss(DialogFragment fragment) {
        hide(fragment);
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
