package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.databinding.DialogBinding;

public final class AlertShowListener implements DialogInterface.OnShowListener {
    public final DialogBinding binding;
    public final AlertDialog dialog;
    public final xh.l_2 onAccept;

    public AlertShowListener(DialogBinding dialogBinding, AlertDialog alertDialog, xh.l_2 onAccept) {
        this.binding = dialogBinding;
        this.dialog = alertDialog;
        this.onAccept = onAccept;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogBinding dialogBinding = this.binding;
        AlertDialog alertDialog = this.dialog;
        xh.l_2 onAccept = this.onAccept;
        u.b_2.o(dialogBinding, "$binding");
        u.b_2.o(onAccept, "$onAccept");
        // Listeners are attached once the dialog shows. Both dismiss first, then confirm passes
        // true and cancel passes false to onAccept.
        dialogBinding.confirmButton.setOnClickListener(new ConfirmButtonClickListener(alertDialog, onAccept, 0));
        dialogBinding.cancelButton.setOnClickListener(new DialogButtonClickListener(alertDialog, onAccept, 0));
    }
}
