/*
 * Single shared function run after a failed like that shows a short review error toast and closes
 * the rate dialog. dismissed stays false, so onDestroyView does not ask for the review dialog;
 * unlike ShowRateAction it calls dismiss, which throws if the activity state is already saved.
 */
package app.review2;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowReviewErrorAction extends Lambda implements Function1 {
    public static final ShowReviewErrorAction instance;

    static {
        instance = new ShowReviewErrorAction();
    }

    public ShowReviewErrorAction() {
        super(1);
    }

    @Override
    public Object invoke(Object object0) {
        RateDialogFragment onUI = (RateDialogFragment) object0;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        Toast.makeText(onUI.getActivity(), de.brivoza.app.R.string.review_error_default, Toast.LENGTH_SHORT).show();
        onUI.dismiss();
        return Unit.INSTANCE;
    }
}
