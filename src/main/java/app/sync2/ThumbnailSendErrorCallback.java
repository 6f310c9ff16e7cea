/*
 * Failure handler for sending a message with a thumbnail: it restores thumbnailUrl on the message
 * extras, records sent status 2, saves the message and emits it to the Observable emitter. The
 * argument must be an ApiException; any other type throws ClassCastException.
 */
package app.sync2;

import android.util.Log;

import app.api.ApiException;
import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

public final class ThumbnailSendErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Message message;
    public final String thumbnailUrl;
    public final io.reactivex.ObservableEmitter<Message> emitter;

    public ThumbnailSendErrorCallback(Message message, String thumbnailUrl, io.reactivex.ObservableEmitter<Message> emitter) {
        super(1);
        this.message = message;
        this.thumbnailUrl = thumbnailUrl;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object involved) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ApiException) involved, "error");
        // The URL is written back before saving, so the saved message carries it.
        this.message.getExtras().setThumbnailUrl(this.thumbnailUrl);
        this.message.setSentStatusSynced(2);
        MessageStore.INSTANCE.saveMessage(this.message);
        Log.d("`__MESSAGES", "1 error message");
        this.emitter.onNext(this.message);
        return kotlin.Unit.INSTANCE;
    }
}
