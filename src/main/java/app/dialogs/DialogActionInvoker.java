/*
 * Adapts a two-argument action that takes a dialog and an index into a one-argument function bound
 * to one fixed AlertDialog.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogActionInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2<Dialog, Integer, kotlin.Unit> action;
    public final AlertDialog dialog;

    public DialogActionInvoker(kotlin.jvm.functions.Function2<? super Dialog, ? super Integer, kotlin.Unit> action, AlertDialog alertDialog) {
        super(1);
        this.action = (kotlin.jvm.functions.Function2<Dialog, Integer, kotlin.Unit>) action;
        this.dialog = alertDialog;
    }

    @Override
    public Object invoke(Object index) {
        // The argument must be a Number: invoke(2) calls action(dialog, 2), and a null dialog
        // makes the check below throw before the action runs.
        int intValue = ((Number) index).intValue();
        kotlin.jvm.functions.Function2<Dialog, Integer, kotlin.Unit> action = this.action;
        AlertDialog alertDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alertDialog, "dialog");
        action.invoke(alertDialog, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
