/*
 * Function that takes an ApiService and returns its postMessage call with the stored request. The
 * request is held by reference and sent as it is when the function is invoked.
 */
package app.message;

import app.api.ApiService;

import de.brivoza.app.model.api.message.PostSendMessageRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostSendMessageAction extends Lambda implements Function1 {
    public final PostSendMessageRequest request;

    @Override
    public Object invoke(final Object o) {
        final ApiService s = (ApiService) o;
        Intrinsics.checkNotNullParameter(s, "s");
        return s.postMessage(request);
    }

    public PostSendMessageAction(final PostSendMessageRequest request) {
        super(1);
        this.request = request;
    }
}
