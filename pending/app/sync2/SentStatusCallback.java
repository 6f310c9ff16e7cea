package app.sync2;

import de.brivoza.app.model.common.message.Message;

public final class SentStatusCallback extends yh.g_2 implements xh.a_2 {
    public final Message message;

    public SentStatusCallback(final Message argument) {
        super(0);
        this.message = argument;
    }

    @Override
    public Object c() {
        message.setSentStatus(1);
        return mh.g_2.a;
    }
}
