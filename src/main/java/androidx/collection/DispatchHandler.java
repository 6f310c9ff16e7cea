/*
 * Stateless callbacks shared by the chat and message paging pipelines and by a Realm reset. Each
 * instance carries a fixed kind: accept and apply switch on it to choose their work, while execute
 * and run ignore it and act the same for every instance. accept stores loaded chats and starts
 * listening for chat changes, logs load errors, or drops a message from the loader. apply maps
 * values or builds the local-items stream of a page, execute wipes stored chats and messages, and
 * run clears the loader's loading flag.
 */
package androidx.collection;

import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;
import android.view.Surface;

import app.chat2.ChatRepository;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.firebase.FirebaseCommonRegistrar;

import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.firebase.database.Query;
import com.google.firebase.database.ChildEventListener;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.realm.RealmMessage;
import de.brivoza.app.model.firebase.chat.realm.RealmChat;
import de.brivoza.app.ui.CCApp;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import app.format.FormatUtils;
import io.reactivex.Observable;
import app.support.AppUtils;
import app.sync2.ChatCache;
import app.sync2.MessageLoader;
import app.sync2.PageCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import app.user.UserPrefs;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class DispatchHandler implements
    io.reactivex.functions.Consumer,
    io.reactivex.functions.Function,
    io.reactivex.functions.Action,
    io.realm.Realm.Transaction
{
    /**
     * Shared instances for the kinds 0 to 29 except 9 and 17; the class keeps no state but its
     * kind, so one instance per kind is enough.
     */
    public static final DispatchHandler INSTANCE_0 = new DispatchHandler(0);
    public static final DispatchHandler INSTANCE_1 = new DispatchHandler(1);
    public static final DispatchHandler INSTANCE_2 = new DispatchHandler(2);
    public static final DispatchHandler INSTANCE_3 = new DispatchHandler(3);
    public static final DispatchHandler INSTANCE_4 = new DispatchHandler(4);
    public static final DispatchHandler INSTANCE_5 = new DispatchHandler(5);
    public static final DispatchHandler INSTANCE_6 = new DispatchHandler(6);
    public static final DispatchHandler INSTANCE_7 = new DispatchHandler(7);
    public static final DispatchHandler INSTANCE_8 = new DispatchHandler(8);
    public static final DispatchHandler INSTANCE_10 = new DispatchHandler(10);
    public static final DispatchHandler INSTANCE_11 = new DispatchHandler(11);
    public static final DispatchHandler INSTANCE_12 = new DispatchHandler(12);
    public static final DispatchHandler INSTANCE_13 = new DispatchHandler(13);
    public static final DispatchHandler INSTANCE_14 = new DispatchHandler(14);
    public static final DispatchHandler INSTANCE_15 = new DispatchHandler(15);
    public static final DispatchHandler INSTANCE_16 = new DispatchHandler(16);
    public static final DispatchHandler INSTANCE_18 = new DispatchHandler(18);
    public static final DispatchHandler INSTANCE_19 = new DispatchHandler(19);
    public static final DispatchHandler INSTANCE_20 = new DispatchHandler(20);
    public static final DispatchHandler INSTANCE_21 = new DispatchHandler(21);
    public static final DispatchHandler INSTANCE_22 = new DispatchHandler(22);
    public static final DispatchHandler INSTANCE_23 = new DispatchHandler(23);
    public static final DispatchHandler INSTANCE_24 = new DispatchHandler(24);
    public static final DispatchHandler INSTANCE_25 = new DispatchHandler(25);
    public static final DispatchHandler INSTANCE_26 = new DispatchHandler(26);
    public static final DispatchHandler INSTANCE_27 = new DispatchHandler(27);
    public static final DispatchHandler INSTANCE_28 = new DispatchHandler(28);
    public static final DispatchHandler INSTANCE_29 = new DispatchHandler(29);

    /**
     * Set once at construction; any kind without a branch of its own falls into the default of
     * each switch.
     */
    public final int kind;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(final Object o) {
        // Any kind other than 24 treats the value as a Message, except 25, which treats it
        // as an error.
        switch (kind) {
            case 24: {
                final ArrayList list = (ArrayList)o;
                // The cache is filled before the listener is attached, so child events arrive at a
                // cache that already holds the loaded list.
                ChatCache.instance.setChats(list);
                String firebaseId = UserPrefs.INSTANCE.getFirebaseId();
                // Without a stored Firebase id no listener is attached, and the cache stays as
                // loaded.
                if (firebaseId != null) {
                    Query myChatsRef = ChatRepository.instance.getUserChatsRef(firebaseId);
                    ChildEventListener childListener = ChatCache.childListener;
                    myChatsRef.addChildEventListener(childListener);
                }
                return;
            }
            case 25: {
                final Throwable t = (Throwable)o;
                MessageLoader loader = MessageLoader.INSTANCE;
                t.printStackTrace();
                final StringBuilder sb = new StringBuilder();
                sb.append("error: ");
                sb.append(t);
                sb.append(", localTransfers: ");
                // The log records how many entries messagesById holds when the error arrives; the
                // error is only printed and logged here.
                sb.append(MessageLoader.messagesById.size());
                Log.d("__PAGE", sb.toString());
                return;
            }
            default: {
                final Message message = (Message)o;
                MessageLoader loader = MessageLoader.INSTANCE;
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("listener removed ");
                sb2.append(AppUtils.currentThreadId());
                sb2.append(" ");
                sb2.append(message);
                Log.d("__PAGE", sb2.toString());
                // The message is removed from the loader after the log line naming the current
                // thread has been written.
                MessageLoader.INSTANCE.removeListItem2(message);
                return;
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        switch (kind) {
            // Kind 0 ignores its input and always yields Boolean.TRUE.
            case 0: return Boolean.TRUE;
            // Advances the cursor one row and returns whether such a row exists, so repeated calls
            // walk the cursor once from start to end.
            case 3: return ((Cursor)o).moveToNext();
            default: {
                final MessageLoader.PageInfo pageInfo = (MessageLoader.PageInfo)o;
                MessageLoader loader = MessageLoader.INSTANCE;
                final StringBuilder sb = new StringBuilder();
                sb.append("updateListWithLocalItems id: ");
                sb.append(AppUtils.currentThreadId());
                Log.d("__PAGE", sb.toString());
                // Each local item of the page passes through addMessage as it is emitted, and then
                // all items are gathered into one list, so the result emits a single value. An
                // empty page still emits an empty list, which the mapper receives.
                Observable localItems = Observable.fromIterable(pageInfo.getLocalItems());
                PageCallback addMessage = PageCallback.addMessage;
                Observable loadedItems = localItems.doOnNext(addMessage).toList().toObservable();
                MultiCallback mapper = new MultiCallback(pageInfo, 28);
                return loadedItems.map(mapper);
            }
        }
    }

    @Override
    public void execute(final io.realm.Realm realm) {
        CCApp app = CCApp.instance;
        // Deletes every RealmChat and RealmMessage object. Realm allows deletes only inside a
        // write transaction, so this code runs as a Transaction.
        realm.delete(RealmChat.class);
        realm.delete(RealmMessage.class);
    }

    @Override
    public void run() {
        MessageLoader loader = MessageLoader.INSTANCE;
        FormatUtils.debugLog("doAfterTerminate id: ", AppUtils.currentThreadId(), "__PAGE");
        // Clears the loader's loading flag; this runs the same way for every kind.
        MessageLoader.INSTANCE.setLoading(false);
    }

}
