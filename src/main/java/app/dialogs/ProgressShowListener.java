/*
 * Wires the accept and reject buttons of a progress-button dialog once it is shown. Accept gets a
 * ProgressAcceptClickListener and reject a CurrencyItemClickListener, both built from the same
 * binding, callback and dialog, so both buttons report through one onAccept callback.
 */
package app.dialogs;

import android.content.DialogInterface;

import currencySelection.CurrencyItemClickListener;

import app.databinding.ProgressButtonsBinding;

public final class ProgressShowListener implements DialogInterface.OnShowListener {
    public final ProgressButtonsBinding binding;
    public final kotlin.jvm.functions.Function2 onAccept;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ProgressShowListener(ProgressButtonsBinding progressButtonsBinding, kotlin.jvm.functions.Function2 onAccept, androidx.appcompat.app.AlertDialog dialog) {
        this.binding = progressButtonsBinding;
        this.onAccept = onAccept;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ProgressButtonsBinding dialogBinding = this.binding;
        kotlin.jvm.functions.Function2 onAccept = this.onAccept;
        androidx.appcompat.app.AlertDialog appCompatDialog = this.dialog;
        // Only onAccept and the dialog are checked; the binding is used as given, so a null
        // binding fails at the first setOnClickListener.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAccept, "$onAccept");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatDialog, "$dialog");
        dialogBinding.acceptButton.setOnClickListener(new ProgressAcceptClickListener(dialogBinding, onAccept, appCompatDialog));
        dialogBinding.rejectButton.setOnClickListener(new CurrencyItemClickListener(dialogBinding, onAccept, appCompatDialog));
    }
}
