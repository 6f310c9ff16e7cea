/*
 * No-argument callback that marks its message's extras as liked in memory only; unlike
 * LikeSuccessCallback, it does not save to MessageStore.
 */
package app.sync2;

import de.brivoza.app.model.common.message.Message;

public final class LikeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Message message;

    public LikeCallback(final Message argument) {
        super(0);
        message = argument;
    }

    @Override
    public Object invoke() {
        message.getExtras().setLiked(true);
        return kotlin.Unit.INSTANCE;
    }
}
