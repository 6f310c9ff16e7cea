/*
 * Error callback that shows the ApiException's resolved message through notifier, runs
 * ShopRedirectAction with the same exception so its code can decide whether to open the shop, then
 * marks loader failed. It follows FeedbackErrorAction's order, with ShopRedirectAction taking the
 * place of FinishFeedbackAction.
 */
package app.feedback;

import app.api.ApiException;

import de.brivoza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopErrorAction extends Lambda implements Function1 {
    public final FeedbackViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException2 = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException2, "e");
        this.viewModel.notifier.show(apiException2.resolveMessage(R.string.common_error_no_internet));
        this.viewModel.withContext(new ShopRedirectAction(apiException2));
        this.viewModel.loader.fail();
        return Unit.INSTANCE;
    }

    public ShopErrorAction(FeedbackViewModel feedbackViewModel) {
        super(1);
        this.viewModel = feedbackViewModel;
    }
}
