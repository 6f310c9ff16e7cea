/*
 * Click handler that passes its bottom sheet and action code 1 to onAction, while the primary
 * handler sends 0. Both captured values are null-checked on click, and the sheet stays open unless
 * onAction closes it.
 */
package app.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetSecondaryActionListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function2 onAction;
    public final BottomSheetDialog dialog;

    public SheetSecondaryActionListener(kotlin.jvm.functions.Function2 onAction, BottomSheetDialog dialog) {
        this.onAction = onAction;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function2 onAction = this.onAction;
        final BottomSheetDialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAction, "$onAction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        onAction.invoke(dialog, 1);
    }
}
