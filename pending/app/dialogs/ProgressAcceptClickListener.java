package app.dialogs;

import android.view.View;

import de.brivoza.app.util.view.ProgressFrameLayout;

import app.databinding.ProgressButtonsBinding;

public final class ProgressAcceptClickListener implements View.OnClickListener {
    public final ProgressButtonsBinding binding;
    public final xh.p_2 onAccept;
    public final androidx.appcompat.app.b_2 dialog;

    public ProgressAcceptClickListener(ProgressButtonsBinding progressButtonsBinding, xh.p_2 onAccept, androidx.appcompat.app.b_2 dialog) {
        this.binding = progressButtonsBinding;
        this.onAccept = onAccept;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProgressButtonsBinding dialogBinding = this.binding;
        xh.p_2 onAccept = this.onAccept;

        androidx.appcompat.app.b_2 appCompatDialog = this.dialog;
        u.b_2.o(onAccept, "$onAccept");
        u.b_2.o(appCompatDialog, "$dialog");
        ProgressFrameLayout progressFrameLayout = dialogBinding.progressContainer;
        u.b_2.m(progressFrameLayout, "binding.container");
        // Progress starts before onAccept receives true, and this listener does not dismiss the
        // dialog.
        ProgressFrameLayout.animateProgress$default(progressFrameLayout, true, false, 2);
        onAccept.i(appCompatDialog, Boolean.TRUE);
    }
}
