package app.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetSecondaryActionListener implements View.OnClickListener {
    public final xh.p_2 onAction;
    public final BottomSheetDialog dialog;

    public SheetSecondaryActionListener(xh.p_2 onAction, BottomSheetDialog dialog) {
        this.onAction = onAction;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        xh.p_2 onAction = this.onAction;
        final BottomSheetDialog dialog = this.dialog;
        u.b_2.o(onAction, "$onAction");
        u.b_2.o(dialog, "$dialog");
        // Code 1 is reported with the sheet, and this listener does not dismiss the sheet.
        onAction.i(dialog, 1);
    }
}
