/*
 * Attaches the offer dialog's click handlers once the dialog is shown. The apply button gets an
 * OfferClickHandler built with onSend, the view model and the dialog in mode 1, and the icon view
 * gets a ConfirmButtonClickListener built with onCancel and the dialog. All five captured values
 * are null-checked before any listener is set, so a missing one throws instead of leaving the
 * buttons half wired.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.databinding.FilterBinding3;

import app.shop3.OfferClickHandler;

public final class OfferDialogShowListener implements DialogInterface.OnShowListener {
    public final FilterBinding3 binding;
    public final kotlin.jvm.functions.Function1 onSend;
    public final OfferDialogViewModel viewModel;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final kotlin.jvm.functions.Function0 onCancel;

    public OfferDialogShowListener(FilterBinding3 offerBinding, kotlin.jvm.functions.Function1 onSend, OfferDialogViewModel offerDialogViewModel, androidx.appcompat.app.AlertDialog appCompatDialog, kotlin.jvm.functions.Function0 onCancel) {
        this.binding = offerBinding;
        this.onSend = onSend;
        this.viewModel = offerDialogViewModel;
        this.dialog = appCompatDialog;
        this.onCancel = onCancel;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FilterBinding3 offerBinding = this.binding;
        kotlin.jvm.functions.Function1 onSend = this.onSend;
        OfferDialogViewModel offerDialogViewModel = this.viewModel;
        androidx.appcompat.app.AlertDialog appCompatDialog = this.dialog;
        kotlin.jvm.functions.Function0 onCancel = this.onCancel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerBinding, "$binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSend, "$onSend");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerDialogViewModel, "$offerDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatDialog, "$dialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
        offerBinding.applyButton.setOnClickListener(new OfferClickHandler(onSend, offerDialogViewModel, appCompatDialog, 1));
        // Type 2 falls to the default branch of ConfirmButtonClickListener, which runs onCancel
        // and then dismisses, so first must be the Function0 and second the AppCompat dialog, in
        // this order.
        offerBinding.iconView.setOnClickListener(new ConfirmButtonClickListener(onCancel, appCompatDialog, 2));
    }
}
