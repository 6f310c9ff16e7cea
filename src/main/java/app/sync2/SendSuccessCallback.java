/*
 * Success handler for a message send: it deletes the files listed in sentIds, records sent status
 * 0, saves the message and emits it to the waiting Observable emitter. The response is only
 * checked for null; its content is not read.
 */
package app.sync2;

import android.util.Log;

import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

import java.util.ArrayList;

import app.util.ResourceUtils;

public final class SendSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final io.reactivex.ObservableEmitter<Message> emitter;
    public final Message message;
    public final ArrayList<String> sentIds;

    public SendSuccessCallback(ArrayList<String> sentIds, Message message, io.reactivex.ObservableEmitter<Message> emitter) {
        super(1);
        this.sentIds = sentIds;
        this.message = message;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object involved) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(involved, "response");
        Log.d("`__MESSAGES", "1 success message");
        // The files are removed before the status write, so a throw here leaves the stored status
        // unchanged.
        ResourceUtils.deleteFiles(this.sentIds);
        this.message.setSentStatusSynced(0);
        MessageStore.INSTANCE.saveMessage(this.message);
        this.emitter.onNext(this.message);
        return kotlin.Unit.INSTANCE;
    }

}
