/*
 * Handles key events on a dialog: key code 4 dismisses the dialog and then runs onDismiss.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final kotlin.jvm.functions.Function0 onDismiss;

    public BackKeyDismissListener(kotlin.jvm.functions.Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        if (i == 4) {
            dialogInterface.dismiss();
            onDismiss.invoke();
        }
        // Returns true for every key, including codes other than 4, so the dialog does no default
        // handling of any key it receives.
        return true;
    }
}
