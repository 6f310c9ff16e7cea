/*
 * Success handler for a thumbnail send: it deletes the thumbnail file when one was given, always
 * deletes the pending file, then sets the thumbnail URL on the extras, records sent status 0,
 * saves the message and emits it.
 */
package app.sync2;

import android.util.Log;

import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

import app.util.ResourceUtils;

public final class ThumbnailSendSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String thumbnailUrl;
    public final String pendingUrl;
    public final Message message;
    public final io.reactivex.ObservableEmitter<Message> emitter;

    public ThumbnailSendSuccessCallback(String thumbnailUrl, String pendingUrl, Message message, io.reactivex.ObservableEmitter<Message> emitter) {
        super(1);
        this.thumbnailUrl = thumbnailUrl;
        this.pendingUrl = pendingUrl;
        this.message = message;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object involved) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(involved, "response");
        String thumbnailUrl = this.thumbnailUrl;
        // thumbnailUrl may be null; deletion is then skipped, but the null is still written to the
        // extras below.
        if (thumbnailUrl != null) {
            ResourceUtils.deleteFile(thumbnailUrl);
        }
        ResourceUtils.deleteFile(this.pendingUrl);
        Log.d("`__MESSAGES", "1 success message");
        this.message.getExtras().setThumbnailUrl(this.thumbnailUrl);
        this.message.setSentStatusSynced(0);
        MessageStore.INSTANCE.saveMessage(this.message);
        // Subscribers receive the message only after it has been saved.
        this.emitter.onNext(this.message);
        return kotlin.Unit.INSTANCE;
    }
}
