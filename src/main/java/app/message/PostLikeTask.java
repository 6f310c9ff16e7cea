/*
 * Wraps a like-message call in RefreshingApiCall. The messageId is null-checked before the action
 * is built, so a null id fails at construction.
 */
package app.message;

import app.api.RefreshingApiCall;

import kotlin.jvm.internal.Intrinsics;

public final class PostLikeTask extends RefreshingApiCall {
    public PostLikeTask(final String messageId) {
        super(new PostLikeAction(checkNotNull(messageId, "messageId")));
    }

    private static String checkNotNull(final String value, final String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
        return value;
    }
}
