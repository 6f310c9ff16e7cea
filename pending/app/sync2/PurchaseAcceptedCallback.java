package app.sync2;

import app.api.ApiException2;
import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

public final class PurchaseAcceptedCallback extends yh.g_2 implements xh.l_2 {
    public final xh.l_2<ApiException2, mh.g_2> callback;
    public final Message message;

    public PurchaseAcceptedCallback(Message message, xh.l_2<? super ApiException2, mh.g_2> callback) {
        super(1);
        this.message = message;
        this.callback = (xh.l_2<ApiException2, mh.g_2>) callback;
    }

    /**
     * The argument is cast to ApiException2, so any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object involved) {
        invoke((ApiException2) involved);
        return mh.g_2.a;
    }

    /**
     * Resets purchase status to 0 and saves before handing the error on, so the caller sees the
     * stored state.
     */
    public final void invoke(ApiException2 e) {
        u.b_2.o(e, "e");
        this.message.getExtras().setPurchaseStatus(0);
        MessageStore.INSTANCE.saveMessage(this.message);
        this.callback.invoke(e);
    }
}
