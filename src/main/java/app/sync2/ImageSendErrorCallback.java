/*
 * Failure handler for sending a message with images: it puts the image URL list back on the
 * message extras, records sent status 2, saves the message to MessageStore and pushes it to the
 * waiting Observable emitter.
 */
package app.sync2;

import android.util.Log;

import app.api.ApiException;
import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

import java.util.ArrayList;

public final class ImageSendErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final io.reactivex.ObservableEmitter<Message> emitter;
    public final ArrayList<String> imageUrls;
    public final Message message;

    public ImageSendErrorCallback(Message message, ArrayList<String> arrayList, io.reactivex.ObservableEmitter<Message> emitter) {
        super(1);
        this.message = message;
        this.imageUrls = arrayList;
        this.emitter = emitter;
    }

    /**
     * The argument is cast to ApiException; other types throw ClassCastException.
     */
    @Override
    public Object invoke(Object involved) {
        // A null error fails this check and throws before the message is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ApiException) involved, "error");
        this.message.getExtras().setImageUrls(this.imageUrls);
        this.message.setSentStatusSynced(2);
        MessageStore.INSTANCE.saveMessage(this.message);
        Log.d("`__MESSAGES", "1 error message");
        // Subscribers receive the message only after it has been saved.
        this.emitter.onNext(this.message);
        return kotlin.Unit.INSTANCE;
    }
}
