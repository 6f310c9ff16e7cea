/*
 * Click handler for the negative button of two dialog kinds, chosen by type: 0 treats first as a
 * platform AlertDialog and second as a Boolean callback, and any other type treats first as a
 * two-argument action and second as a bottom sheet.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DialogButtonClickListener(Object first, Object second, int type) {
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
                // Dismisses first and then reports false, matching how mode 0 of
                // ConfirmButtonClickListener reports true.
                dialog.dismiss();
                onAccept.invoke(Boolean.FALSE);
                return;
            default:
                kotlin.jvm.functions.Function2 onAction = (kotlin.jvm.functions.Function2) this.first;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAction, "$onAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetDialog, "$dialog");
                // Sends action code 3 without dismissing the sheet.
                onAction.invoke(sheetDialog, 3);
                return;
        }
    }
}
