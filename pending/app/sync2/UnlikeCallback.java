package app.sync2;

import app.api.ApiException2;
import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

public final class UnlikeCallback extends yh.g_2 implements xh.l_2 {
    public final xh.l_2<ApiException2, mh.g_2> callback;
    public final Message message;

    public UnlikeCallback(Message message, xh.l_2<? super ApiException2, mh.g_2> callback) {
        super(1);
        this.message = message;
        this.callback = (xh.l_2<ApiException2, mh.g_2>) callback;
    }

    /**
     * On an error the like flag is set back to false and saved first. Only then is the error
     * passed to the caller's callback, which therefore sees the stored state.
     */
    @Override
    public Object invoke(Object p1) {
        ApiException2 e = (ApiException2) p1;
        u.b_2.o(e, "e");
        message.getExtras().setLiked(false);
        MessageStore.INSTANCE.saveMessage(this.message);
        callback.invoke(e);
        return mh.g_2.a;
    }
}
