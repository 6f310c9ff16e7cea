/*
 * Wraps a delete-message call in RefreshingApiCall. messageId is null-checked before the action is
 * built, so a null id fails here at construction; chatId is not checked.
 */
package app.message;

import app.api.RefreshingApiCall;

import kotlin.jvm.internal.Intrinsics;

public final class MessageIdTask extends RefreshingApiCall {
    public MessageIdTask(final String chatId, final String messageId) {
        super(new MessageIdAction(chatId, checkNotNull(messageId, "messageId")));
    }

    private static String checkNotNull(final String value, final String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
        return value;
    }
}
