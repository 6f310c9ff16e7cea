/*
 * Error handler for a like request: on an ApiException, it sets the message's liked flag back to
 * false, saves the message, then passes the exception to the wrapped callback.
 */
package app.sync2;

import app.api.ApiException;
import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

public final class UnlikeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<ApiException, kotlin.Unit> callback;
    public final Message message;

    public UnlikeCallback(Message message, kotlin.jvm.functions.Function1<? super ApiException, kotlin.Unit> callback) {
        super(1);
        this.message = message;
        this.callback = (kotlin.jvm.functions.Function1<ApiException, kotlin.Unit>) callback;
    }

    @Override
    public Object invoke(Object p1) {
        // A non-ApiException argument throws ClassCastException here, before the message changes.
        ApiException e = (ApiException) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        message.getExtras().setLiked(false);
        MessageStore.INSTANCE.saveMessage(this.message);
        callback.invoke(e);
        return kotlin.Unit.INSTANCE;
    }
}
