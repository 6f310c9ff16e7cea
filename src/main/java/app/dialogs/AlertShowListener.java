/*
 * Wires the alert dialog's two buttons once the dialog is shown. Confirm gets a
 * ConfirmButtonClickListener and cancel a DialogButtonClickListener, both in mode 0 with the same
 * dialog and callback, so either button dismisses the dialog and then calls onAccept with true or
 * false. Until onShow runs, the buttons have no click handlers from here.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.databinding.DialogBinding;

public final class AlertShowListener implements DialogInterface.OnShowListener {
    public final DialogBinding binding;
    public final AlertDialog dialog;
    public final kotlin.jvm.functions.Function1 onAccept;

    public AlertShowListener(DialogBinding dialogBinding, AlertDialog alertDialog, kotlin.jvm.functions.Function1 onAccept) {
        this.binding = dialogBinding;
        this.dialog = alertDialog;
        this.onAccept = onAccept;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogBinding dialogBinding = this.binding;
        AlertDialog alertDialog = this.dialog;
        kotlin.jvm.functions.Function1 onAccept = this.onAccept;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogBinding, "$binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAccept, "$onAccept");
        dialogBinding.confirmButton.setOnClickListener(new ConfirmButtonClickListener(alertDialog, onAccept, 0));
        dialogBinding.cancelButton.setOnClickListener(new DialogButtonClickListener(alertDialog, onAccept, 0));
    }
}
