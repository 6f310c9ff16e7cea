/*
 * Loads at most limit of the newest messages of a chat for one user, up to a given created value.
 * toMessages converts the resulting snapshot into a list of Message objects.
 */
package app.chat2;

import android.util.Log;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageKt;

import java.util.ArrayList;
import java.util.List;


public final class RecentMessagesSource extends OnlineSource<List<? extends Message>> {
    public final String chatId;
    public final int limit;
    public final double endAt;
    public final String userId;

    /**
     * endAt is widened from long to double for the Firebase range query.
     */
    public RecentMessagesSource(String chatId, String userId, long endAt, int limit) {
        super();
        this.chatId = chatId;
        this.userId = userId;
        this.endAt = endAt;
        this.limit = limit;
    }

    public com.google.firebase.database.Query createQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessagePageRangeQueryRequest() id: ").append(Thread.currentThread().getId()).append(" query: ").append("limitToLast(").append(this.limit).append("), ").append("endAt(").append(this.endAt).append(')');
        Log.d("__PAGE", sb.toString());
        // endAt is inclusive and limitToLast keeps the highest created values. With endAt 5000 and
        // limit 20, the result is the 20 latest messages created at or before 5000, or fewer if
        // fewer exist.
        com.google.firebase.database.Query orderByChild = ChatRepository.instance.getUserMessagesRef(this.chatId, this.userId).orderByChild("created").endAt(this.endAt);
        int limit = this.limit;
        // limitToLast(limit) on the ordered query; it is synced only while a listener is attached.
        com.google.firebase.database.Query limited = orderByChild.limitToLast(limit);
        limited.keepSynced(false);
        return limited;
    }

    /**
     * Each child becomes a Message through MessageKt.toMessage with this source's chatId and
     * userId, in the order the snapshot yields them. An empty snapshot gives an empty list.
     */
    public Object toMessages(com.google.firebase.database.DataSnapshot snapshot) {
        Iterable<com.google.firebase.database.DataSnapshot> children = snapshot.getChildren();
        // collectionSizeOrDefault uses the real size when children is a Collection and 10
        // otherwise, only as the initial capacity.
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
        for (com.google.firebase.database.DataSnapshot message : children) {
            arrayList.add(MessageKt.toMessage(message, this.chatId, this.userId));
        }
        return arrayList;
    }
}
