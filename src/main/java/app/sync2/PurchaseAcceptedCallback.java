/*
 * Error handler for a purchase request: given an ApiException, it sets the message's purchase
 * status to 0, saves the message, then hands the same exception to the wrapped callback. The
 * bridge invoke casts its argument and delegates to the typed invoke.
 */
package app.sync2;

import app.api.ApiException;
import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

public final class PurchaseAcceptedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<ApiException, kotlin.Unit> callback;
    public final Message message;

    public PurchaseAcceptedCallback(Message message, kotlin.jvm.functions.Function1<? super ApiException, kotlin.Unit> callback) {
        super(1);
        this.message = message;
        // The wildcard type is narrowed by an unchecked cast so that the exception can be passed
        // on directly.
        this.callback = (kotlin.jvm.functions.Function1<ApiException, kotlin.Unit>) callback;
    }

    /**
     * The argument is cast to ApiException, so any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object involved) {
        invoke((ApiException) involved);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ApiException e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        this.message.getExtras().setPurchaseStatus(0);
        MessageStore.INSTANCE.saveMessage(this.message);
        this.callback.invoke(e);
    }
}
