/*
 * Handles the accept button of a progress-button dialog: it starts the progress container's
 * animation through ProgressFrameLayout.animateProgress and then calls onAccept with the dialog
 * and true.
 */
package app.dialogs;

import android.view.View;

import de.brivoza.app.util.view.ProgressFrameLayout;

import app.databinding.ProgressButtonsBinding;

public final class ProgressAcceptClickListener implements View.OnClickListener {
    public final ProgressButtonsBinding binding;
    public final kotlin.jvm.functions.Function2 onAccept;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ProgressAcceptClickListener(ProgressButtonsBinding progressButtonsBinding, kotlin.jvm.functions.Function2 onAccept, androidx.appcompat.app.AlertDialog dialog) {
        this.binding = progressButtonsBinding;
        this.onAccept = onAccept;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProgressButtonsBinding dialogBinding = this.binding;
        kotlin.jvm.functions.Function2 onAccept = this.onAccept;

        androidx.appcompat.app.AlertDialog appCompatDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAccept, "$onAccept");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatDialog, "$dialog");
        // The animation target is the binding's progressContainer, which must not be null or the
        // check below throws.
        ProgressFrameLayout progressFrameLayout = dialogBinding.progressContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressFrameLayout, "binding.container");
        // The animation starts before onAccept runs, and the dialog is not dismissed here, so
        // closing it is left to onAccept.
        ProgressFrameLayout.animateProgress(progressFrameLayout, true, false, 2);
        onAccept.invoke(appCompatDialog, Boolean.TRUE);
    }
}
