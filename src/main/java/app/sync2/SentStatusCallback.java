/*
 * No-argument callback that sets the message's sent status to 1 with setSentStatus rather than
 * setSentStatusSynced, and does not save the message.
 */
package app.sync2;

import de.brivoza.app.model.common.message.Message;

public final class SentStatusCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Message message;

    public SentStatusCallback(final Message argument) {
        super(0);
        this.message = argument;
    }

    @Override
    public Object invoke() {
        message.setSentStatus(1);
        return kotlin.Unit.INSTANCE;
    }
}
