/*
 * Click handler for three kinds of dialog buttons, choosing by type how to read its two untyped
 * fields. Mode 0 pairs a platform AlertDialog with a Boolean callback, mode 1 a two-argument
 * action with a bottom sheet, and any other type a no-argument callback with an AppCompat dialog.
 * A type that does not match the stored fields fails with a ClassCastException on click.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ConfirmButtonClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int type;

    public ConfirmButtonClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AlertDialog dialog = (AlertDialog) this.first;
                kotlin.jvm.functions.Function1 onAccept = (kotlin.jvm.functions.Function1) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAccept, "$onAccept");
                // Dismisses before reporting true, the reverse of the default branch, which runs
                // onCancel first and dismisses afterwards.
                dialog.dismiss();
                onAccept.invoke(Boolean.TRUE);
                return;
            case 1:
                kotlin.jvm.functions.Function2 onAction = (kotlin.jvm.functions.Function2) this.first;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAction, "$onAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetDialog, "$dialog");
                // Passes action code 2 and leaves the bottom sheet open; closing it is up to
                // onAction.
                onAction.invoke(sheetDialog, 2);
                return;
            default:
                kotlin.jvm.functions.Function0 onCancel = (kotlin.jvm.functions.Function0) this.first;
                androidx.appcompat.app.AlertDialog appCompatDialog = (androidx.appcompat.app.AlertDialog) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatDialog, "$dialog");
                onCancel.invoke();
                appCompatDialog.dismiss();
                return;
        }
    }
}
