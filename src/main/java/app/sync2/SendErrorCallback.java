/*
 * Failure handler for sending a plain message: it records sent status 2, saves the message, logs
 * the ApiException's message text and emits the message to the Observable emitter.
 */
package app.sync2;

import android.util.Log;

import app.api.ApiException;
import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

public final class SendErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Message message;
    public final io.reactivex.ObservableEmitter<Message> emitter;

    public SendErrorCallback(Message message, io.reactivex.ObservableEmitter<Message> emitter) {
        super(1);
        this.message = message;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object apiException) {
        // The cast runs first, so a non-ApiException argument fails with ClassCastException and a
        // null one fails the null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ApiException) apiException, "error");
        this.message.setSentStatusSynced(2);
        MessageStore.INSTANCE.saveMessage(this.message);
        Log.d("__MESSAGES", (new StringBuilder()).append("sendMessage() error: ")
                .append(((ApiException) apiException).message).toString());
        this.emitter.onNext(this.message);
        return kotlin.Unit.INSTANCE;
    }


}
