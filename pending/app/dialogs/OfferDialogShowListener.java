package app.dialogs;

import android.content.DialogInterface;

import app.databinding.FilterBinding3;

import app.shop3.OfferClickHandler;

public final class OfferDialogShowListener implements DialogInterface.OnShowListener {
    public final FilterBinding3 binding;
    public final xh.l_2 onSend;
    public final OfferDialogViewModel viewModel;
    public final androidx.appcompat.app.b_2 dialog;
    public final xh.a_2 onCancel;

    public OfferDialogShowListener(FilterBinding3 offerBinding, xh.l_2 onSend, OfferDialogViewModel offerDialogViewModel, androidx.appcompat.app.b_2 appCompatDialog, xh.a_2 onCancel) {
        this.binding = offerBinding;
        this.onSend = onSend;
        this.viewModel = offerDialogViewModel;
        this.dialog = appCompatDialog;
        this.onCancel = onCancel;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FilterBinding3 offerBinding = this.binding;
        xh.l_2 onSend = this.onSend;
        OfferDialogViewModel offerDialogViewModel = this.viewModel;
        androidx.appcompat.app.b_2 appCompatDialog = this.dialog;
        xh.a_2 onCancel = this.onCancel;
        u.b_2.o(offerBinding, "$binding");
        u.b_2.o(onSend, "$onSend");
        u.b_2.o(offerDialogViewModel, "$offerDialog");
        u.b_2.o(appCompatDialog, "$dialog");
        u.b_2.o(onCancel, "$onCancel");
        // Apply uses OfferClickHandler mode 1 with the send callback, view model and dialog.
        offerBinding.applyButton.setOnClickListener(new OfferClickHandler(onSend, offerDialogViewModel, appCompatDialog, 1));
        // Type 2 runs onCancel first and then dismisses the dialog.
        offerBinding.iconView.setOnClickListener(new ConfirmButtonClickListener(onCancel, appCompatDialog, 2));
    }
}
