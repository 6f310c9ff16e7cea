/*
 * Wraps a send-message call in TokenRefreshRequest<Object>, where the other message tasks shown
 * use RefreshingApiCall. A generic helper null-checks the request before the action is built.
 */
package app.message;

import app.api.TokenRefreshRequest;

import de.brivoza.app.model.api.message.PostSendMessageRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PostSendMessageTask extends TokenRefreshRequest<Object> {
    public PostSendMessageTask(final PostSendMessageRequest request) {
        super(new PostSendMessageAction(checkNotNull(request, "request")));
    }

    private static <T> T checkNotNull(final T value, final String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
        return value;
    }
}
