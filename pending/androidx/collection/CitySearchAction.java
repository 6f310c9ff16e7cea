package androidx.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.sync2.ChatCache;
import app.sync2.MessageLoader;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.model.firebase.chat.ChatKt;

/**
 * One step of the chat streams, picked by kind: 16 runs the start callback before a page loads,
 * 18 reads every chat of a userChats snapshot (sorted), 19 stores the server range a page of
 * messages covers in its PageInfo.
 */
public final class CitySearchAction implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, Callable {

    public final Object target;
    public final int kind;

    public CitySearchAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((kotlin.jvm.functions.Function0) target).invoke();
    }

    @Override
    public Object call() {
        com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) target;
        ArrayList<Chat> chats = new ArrayList<>();
        for (com.google.firebase.database.DataSnapshot child : snapshot.getChildren()) {
            chats.add(ChatKt.toChat(child, ChatCache.currentUserId));
        }
        Collections.sort(chats);
        return chats;
    }

    @Override
    public Object apply(Object value) {
        MessageLoader.PageInfo pageInfo = (MessageLoader.PageInfo) target;
        pageInfo.serverRange = new MessageLoader.Range(pageInfo.prevLocalCreatedAnchor, (List<Message>) value);
        return pageInfo;
    }
}
