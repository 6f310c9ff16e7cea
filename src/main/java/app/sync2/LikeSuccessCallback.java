/*
 * One-argument callback that ignores its argument's value, sets the message liked and saves it to
 * MessageStore, so the liked flag is stored.
 */
package app.sync2;

import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

public final class LikeSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Message message;

    public LikeSuccessCallback(final Message argument) {
        super(1);
        message = argument;
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument throws here, before the message changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        message.getExtras().setLiked(true);
        MessageStore.INSTANCE.saveMessage(this.message);
        return kotlin.Unit.INSTANCE;
    }
}
