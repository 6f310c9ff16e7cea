/*
 * Dialog whose back key handler is empty, so pressing back does not close it.
 */
package app.review2;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public final class BackBlockingDialog extends Dialog {
    public BackBlockingDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
    }

    @Override
    public void onBackPressed() {
    }
}
