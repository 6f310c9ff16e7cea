/*
 * Function that takes an ApiService and returns its deleteMessage call for the stored chat and
 * message ids. MessageIdTask hands it to RefreshingApiCall after null-checking messageId only.
 */
package app.message;

import app.api.ApiService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageIdAction extends Lambda implements Function1 {
    public final String chatId;
    public final String messageId;

    @Override
    public Object invoke(final Object o) {
        final ApiService it = (ApiService) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.deleteMessage(chatId, messageId);
    }

    public MessageIdAction(final String chatId, final String messageId) {
        super(1);
        this.chatId = chatId;
        this.messageId = messageId;
    }
}
