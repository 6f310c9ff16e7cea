package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogActionInvoker extends yh.g_2 implements xh.l_2 {
    public final xh.p_2<Dialog, Integer, mh.g_2> action;
    public final AlertDialog dialog;

    public DialogActionInvoker(xh.p_2<? super Dialog, ? super Integer, mh.g_2> action, AlertDialog alertDialog) {
        super(1);
        // The unchecked cast only narrows the generic view of the same action.
        this.action = (xh.p_2<Dialog, Integer, mh.g_2>) action;
        this.dialog = alertDialog;
    }

    @Override
    public Object invoke(Object index) {
        int intValue = ((Number) index).intValue();
        xh.p_2<Dialog, Integer, mh.g_2> action = this.action;
        AlertDialog alertDialog = this.dialog;
        u.b_2.m(alertDialog, "dialog");
        // The chosen index is forwarded together with the dialog, and the index arrives as any
        // Number.
        action.i(alertDialog, intValue);
        return mh.g_2.a;
    }
}
