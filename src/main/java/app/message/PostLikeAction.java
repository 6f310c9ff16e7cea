/*
 * Function that takes an ApiService, builds a PostLikeMessageRequest from the stored messageId and
 * returns the postLikeMessage call. When built through PostLikeTask, the id has already been
 * null-checked.
 */
package app.message;

import app.api.ApiService;

import de.brivoza.app.model.api.message.PostLikeMessageRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostLikeAction extends Lambda implements Function1 {
    public final String messageId;

    @Override
    public Object invoke(final Object o) {
        final ApiService s = (ApiService) o;
        Intrinsics.checkNotNullParameter(s, "s");
        return s.postLikeMessage(new PostLikeMessageRequest(messageId));
    }

    public PostLikeAction(final String messageId) {
        super(1);
        this.messageId = messageId;
    }
}
