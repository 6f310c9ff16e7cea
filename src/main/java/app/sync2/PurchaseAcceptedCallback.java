package app.sync2;

import app.api.ApiException2;
import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

public final class PurchaseAcceptedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<ApiException2, kotlin.Unit> callback;
    public final Message message;

    public PurchaseAcceptedCallback(Message message, kotlin.jvm.functions.Function1<? super ApiException2, kotlin.Unit> callback) {
        super(1);
        this.message = message;
        this.callback = (kotlin.jvm.functions.Function1<ApiException2, kotlin.Unit>) callback;
    }

    /**
     * The argument is cast to ApiException2, so any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object involved) {
        invoke((ApiException2) involved);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Resets purchase status to 0 and saves before handing the error on, so the caller sees the
     * stored state.
     */
    public final void invoke(ApiException2 e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        this.message.getExtras().setPurchaseStatus(0);
        MessageStore.INSTANCE.saveMessage(this.message);
        this.callback.invoke(e);
    }
}
