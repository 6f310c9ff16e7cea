/*
 * Handles a successful gift post. The response is ignored, and load$default runs with mask 2,
 * which keeps the request's messageId as gift data and forces isComplaint to false. In mode 0 that
 * id returns to the caller as EXTRA_IS_GIFT.
 */
package app.feedback;

import de.brivoza.app.model.api.feedback.PostGiftRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GiftSentAction extends Lambda implements Function1 {
    public final FeedbackViewModel viewModel;
    public final PostGiftRequest request;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        FeedbackViewModel.load$default(this.viewModel, this.request.getMessageId(), false, 2);
        return Unit.INSTANCE;
    }

    public GiftSentAction(FeedbackViewModel feedbackViewModel, PostGiftRequest postGiftRequest) {
        super(1);
        this.viewModel = feedbackViewModel;
        this.request = postGiftRequest;
    }
}
