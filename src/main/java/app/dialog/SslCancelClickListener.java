/*
 * Dialog click listener whose behaviour depends on kind. With kind 0 it treats the payload as an
 * SslErrorHandler and cancels it. With any other kind it treats the payload as a one-argument
 * callback, passes it false and dismisses the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SslCancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public SslCancelClickListener(Object obj, int i10) {
        this.kind = i10;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.kind) {
            case 0:
                SslErrorHandler sslErrorHandler = (SslErrorHandler) this.payload;
                // A null handler makes the click a no-op for kind 0.
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                    return;
                }
                return;
            default:
                Function1 function1 = (Function1) this.payload;
                Intrinsics.checkNotNullParameter(function1, "$onAccept");
                function1.invoke(Boolean.FALSE);
                dialogInterface.dismiss();
                return;
        }
    }

    public final Object payload;
}
