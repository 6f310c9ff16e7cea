/*
 * Mirror of the cancel listener. Kind 0 calls proceed on the SslErrorHandler held in target. Any
 * other kind passes true to the one-argument callback in target and dismisses the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SslProceedClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public SslProceedClickListener(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.kind) {
            case 0:
                SslErrorHandler sslErrorHandler = (SslErrorHandler) this.target;
                if (sslErrorHandler != null) {
                    sslErrorHandler.proceed();
                    return;
                }
                return;
            default:
                Function1 function1 = (Function1) this.target;
                // For non-zero kinds, a null target fails this check and throws before the
                // callback runs. Kind 0, by contrast, silently ignores a null handler.
                Intrinsics.checkNotNullParameter(function1, "$onAccept");
                function1.invoke(Boolean.TRUE);
                dialogInterface.dismiss();
                return;
        }
    }

    public final Object target;
}
